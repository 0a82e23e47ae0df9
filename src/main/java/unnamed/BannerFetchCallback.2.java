/*
 * Groups several independent routines that share the fields owner, store, queue and lock, each
 * reading them as whatever its own constructor or setters put there. A cache index keeps content
 * rows in an SQLite table named from setUid: loadAll fills the caller's maps, setRemoved and
 * onEntryAdded queue changes in store, and writeChanges or writeAll commits them in one
 * transaction. Other groups validate AES-GCM and HMAC parameter sizes before building them,
 * compute WOTS+ hash chains from seeds, guard a model-loader registry against re-entrant lookups,
 * time out transient bars through a main-thread Handler, and compute fling targets and velocities.
 * The last methods count progress steps, pick output names and titles, and chain background tasks
 * for PDF export.
 */
package unnamed;

// Library cases of BannerFetchCallback that no app code reaches (not compiled).
// (media3 CachedContentIndex database storage, Tink AES/XMSS WOTS+ parameters, Glide model-loader registry and
// active resources, emoji2 metadata, Material SnackbarManager, Compose fling vectors), and a copy of the PDF export helper.
public final class BannerFetchCallback {
   /**
    * Column order matters: loadAll reads id, key and metadata by the cursor indices 0, 1 and 2.
    */
   public static final String[] COLUMNS = new String[]{"id", "key", "metadata"};
   public static final QrCodeWriter POOL = new QrCodeWriter(22);
   /**
    * buildModelLoader returns this shared loader when the only matching entries were being built
    * further up the same lookup.
    */
   public static final EmptyModelLoader SIZE_POOL = new EmptyModelLoader(2);

   /**
    * The fling methods read owner back as this holder and take its value as the FlingDecay spec.
    */
   public BannerFetchCallback(ParamsHolder params) {
      this.owner = params;
   }

   /**
    * queue and lock start as zeroed digest-sized buffers for the secret and public seeds until
    * setSeeds replaces them; store holds the keyed hash functions sized to the same digest.
    */
   public BannerFetchCallback(OtsParameters parameters) {
      if (parameters == null) {
         ErrorLogger2.throwNullPointer("params == null");
         // The helper has already thrown, so this branch never reaches the assignments below.
         throw null;
      } else {
         this.owner = parameters;
         int digestSize = parameters.digestSize;
         this.store = new KeyedHashFunctions(digestSize, (DigestId)parameters.treeDigest);
         this.queue = new byte[digestSize];
         this.lock = new byte[digestSize];
      }
   }

   /**
    * Requires setUid first, since the version lookup and the query dereference queue and lock.
    * Every row becomes a CachedContent put into map under its key and into array as id to key, so
    * both lookups stay in step.
    */
   @Override
   public void loadAll(HashMap map, SparseArray array) throws IOException {
      SQLiteOpenHelper provider = (StandaloneDatabaseProvider)this.owner;
      // store holds changes not yet written; loading over them would mix stale rows with unsaved
      // edits, so the buffer must be empty.
      ObjectUtils.checkState(((SparseArray)this.store).size() == 0);

      try {
         SQLiteDatabase readableDatabase = provider.getReadableDatabase();
         String uid = (String)this.queue;
         uid.getClass();
         // Any version other than 1, including -1 when none is recorded, makes createTable drop
         // and recreate the table, so rows in another format are discarded rather than parsed.
         if (StringTable.getVersion(readableDatabase, 1, uid) != 1) {
            SQLiteDatabase writableDatabase = provider.getWritableDatabase();
            writableDatabase.beginTransactionNonExclusive();

            try {
               this.createTable(writableDatabase);
               writableDatabase.setTransactionSuccessful();
            } finally {
               writableDatabase.endTransaction();
            }
         }

         SQLiteDatabase database = provider.getReadableDatabase();
         String tableName = (String)this.lock;
         tableName.getClass();
         // Null selection and ordering read every row in the order SQLite returns them.
         Cursor cursor = database.query(tableName, COLUMNS, null, null, null, null, null);

         try {
            while(cursor.moveToNext()) {
               int id = cursor.getInt(0);
               String key = cursor.getString(1);
               // A null key fails here with NullPointerException before anything is put into the
               // maps.
               key.getClass();
               byte[] blob = cursor.getBlob(2);
               ByteArrayInputStream stream = new ByteArrayInputStream(blob);
               ContentMetadata metadata = MetadataSerializer.read(new DataInputStream(stream));
               map.put(key, new CachedContent(id, key, metadata));
               array.put(id, key);
            }
         } catch (Throwable e) {
            if (cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
            }

            throw e;
         }

         cursor.close();
      } catch (SQLiteException e) {
         map.clear();
         array.clear();
         throw new DatabaseIOException(e);
      }
   }

   @Override
   public void writeAll(HashMap map) throws IOException {
      try {
         SQLiteDatabase writableDatabase = ((StandaloneDatabaseProvider)this.owner).getWritableDatabase();
         writableDatabase.beginTransactionNonExclusive();

         try {
            this.createTable(writableDatabase);

            for(CachedContent content : (Collection<CachedContent>)map.values()) {
               this.writeEntry(writableDatabase, content);
            }

            // The pending buffer is cleared right after success is marked because the full rewrite
            // already contains those changes.
            writableDatabase.setTransactionSuccessful();
            ((SparseArray)this.store).clear();
         } finally {
            writableDatabase.endTransaction();
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   /**
    * Records version 1 for this uid before drop-and-create so that a later loadAll or exists sees
    * the table as current; callers run it inside a transaction.
    */
   public void createTable(SQLiteDatabase database) throws DatabaseIOException {
      String uid = (String)this.queue;
      uid.getClass();
      StringTable.setVersion(database, 1, uid);
      String tableName = (String)this.lock;
      tableName.getClass();
      database.execSQL("DROP TABLE IF EXISTS ".concat(tableName));
      StringBuilder builder = new StringBuilder("CREATE TABLE ");
      builder.append((String)this.lock);
      builder.append(" (id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)");
      database.execSQL(builder.toString());
   }

   @Override
   public void writeChanges(HashMap map) throws IOException {
      SparseArray pending = (SparseArray)this.store;
      // With nothing pending no transaction is opened.
      if (pending.size() == 0) {
         return;
      }

      try {
         SQLiteDatabase writableDatabase = ((StandaloneDatabaseProvider)this.owner).getWritableDatabase();
         writableDatabase.beginTransactionNonExclusive();
         int i = 0;

         try {
            for(; i < pending.size(); ++i) {
               CachedContent content = (CachedContent)pending.valueAt(i);
               if (content == null) {
                  String[] args = new String[1];
                  int id = pending.keyAt(i);
                  String tableName = (String)this.lock;
                  tableName.getClass();
                  args[0] = Integer.toString(id);
                  writableDatabase.delete(tableName, "id = ?", args);
               } else {
                  this.writeEntry(writableDatabase, content);
               }
            }

            writableDatabase.setTransactionSuccessful();
            // Pending changes are cleared only after a successful run; if an exception escapes
            // they stay buffered for the next call.
            pending.clear();
         } finally {
            writableDatabase.endTransaction();
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   @Override
   public void dropIndexTable() throws DatabaseIOException {
      SQLiteOpenHelper provider = (StandaloneDatabaseProvider)this.owner;
      String uid = (String)this.queue;
      uid.getClass();

      try {
         String tableName = "ExoPlayerCacheIndex".concat(uid);
         SQLiteDatabase writableDatabase = provider.getWritableDatabase();
         writableDatabase.beginTransactionNonExclusive();

         try {
            int versionUnset = StringTable.VERSION_UNSET;

            try {
               String versionTableName = VersionTableNames.TABLE_NAME;
               // Looking the table up in sqlite_master first avoids a delete that would throw when
               // the versions table was never created.
               if (DatabaseUtils.queryNumEntries(writableDatabase, "sqlite_master", "tbl_name = ?", new String[]{"ExoPlayerVersions"}) > 0L) {
                  writableDatabase.delete("ExoPlayerVersions", "feature = ? AND instance_uid = ?", new String[]{Integer.toString(1), uid});
               }
            } catch (SQLException e) {
               throw new DatabaseIOException(e);
            }

            writableDatabase.execSQL("DROP TABLE IF EXISTS ".concat(tableName));
            writableDatabase.setTransactionSuccessful();
         } finally {
            writableDatabase.endTransaction();
         }
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }
   }

   @Override
   public boolean exists() throws DatabaseIOException {
      int version;
      try {
         SQLiteDatabase readableDatabase = ((StandaloneDatabaseProvider)this.owner).getReadableDatabase();
         String uid = (String)this.queue;
         uid.getClass();
         version = StringTable.getVersion(readableDatabase, 1, uid);
      } catch (SQLException e) {
         throw new DatabaseIOException(e);
      }

      return version != -1;
   }

   /**
    * Promotes the waiting bar in lock to the current one in queue and posts message 0 for it; if
    * its callback was already collected, nothing is shown and the current slot is cleared.
    */
   public void flushPending() {
      WeakRefHolder next = (WeakRefHolder)this.lock;
      if (next != null) {
         this.queue = next;
         this.lock = null;
         TransientBarCallback callback = (TransientBarCallback)next.ref.get();
         if (callback != null) {
            Handler handler = TransientBar.HANDLER;
            handler.sendMessage(handler.obtainMessage(0, callback.bar));
         } else {
            this.queue = null;
         }
      }
   }

   /**
    * Only 12 or 16 bytes pass; for example 8 throws and leaves the previous value in store.
    */
   public void setIvSize(int size) throws GeneralSecurityException {
      if (size != 12 && size != 16) {
         throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", size));
      } else {
         this.store = size;
      }
   }

   /**
    * Only AES key lengths of 16, 24 or 32 bytes are accepted into owner.
    */
   public void setKeySize(int size) throws InvalidAlgorithmParameterException {
      if (size != 16 && size != 24 && size != 32) {
         throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size));
      } else {
         this.owner = size;
      }
   }

   /**
    * buildGcmParameters reads the tag size from queue, so this sets it to 16 bytes.
    */
   public void setDefaultTagSize() {
      this.queue = 16;
   }

   @Override
   public void setRemoved(CachedContent content, boolean neverStored) {
      SparseArray pending = (SparseArray)this.store;
      int id = content.id;
      if (neverStored) {
         pending.delete(id);
      } else {
         pending.put(id, null);
      }

   }

   @Override
   public void setUid(long uid) {
      String hexUid = Long.toHexString(uid);
      this.queue = hexUid;
      this.lock = Utils2.concatTwo("ExoPlayerCacheIndex", hexUid);
   }

   /**
    * Serializes the metadata into a blob; replaceOrThrow overwrites any row with the same primary
    * id and throws on an SQL error.
    */
   public void writeEntry(SQLiteDatabase database, CachedContent content) throws IOException {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      MetadataSerializer.write(content.metadata, new DataOutputStream(stream));
      byte[] bytes = stream.toByteArray();
      ContentValues values = new ContentValues();
      values.put("id", content.id);
      values.put("key", content.key);
      values.put("metadata", bytes);
      String tableName = (String)this.lock;
      tableName.getClass();
      database.replaceOrThrow(tableName, null, values);
   }

   /**
    * Both seeds must be exactly one digest long and publicSeed non-null; the fields change only
    * when both checks pass, so a failed call keeps the old seeds.
    */
   public void setSeeds(byte[] secretKeySeed, byte[] publicSeed) {
      int digestSize = ((OtsParameters)this.owner).digestSize;
      if (secretKeySeed.length != digestSize) {
         CoroutineErrors.throwIllegalArgument("size of secretKeySeed needs to be equal to size of digest");
      } else if (publicSeed != null) {
         if (publicSeed.length != digestSize) {
            CoroutineErrors.throwIllegalArgument("size of publicSeed needs to be equal to size of digest");
         } else {
            this.queue = secretKeySeed;
            this.lock = publicSeed;
         }
      } else {
         ErrorLogger2.throwNullPointer("publicSeed == null");
      }
   }

   /**
    * Applies steps chain iterations recursively: step n hashes the result of step n-1 under a key
    * and a mask drawn from the public seed, with hashAddress n-1 and keyAndMask 0 or 1. With w =
    * 16, steps may be 0 to 15; steps 3 uses hash addresses 0, 1 and 2.
    */
   public byte[] chainHash(byte[] startHash, int steps, OtsAddress address) {
      KeyedHashFunctions hashFunctions = (KeyedHashFunctions)this.store;
      OtsParameters parameters = (OtsParameters)this.owner;
      int digestSize = parameters.digestSize;
      if (startHash.length != digestSize) {
         StringBuilder message = new StringBuilder("startHash needs to be ");
         message.append(digestSize);
         message.append("bytes");
         CoroutineErrors.throwIllegalArgument(message.toString());
         return null;
      } else {
         address.toByteArray();
         if (steps <= parameters.winternitz - 1) {
            if (steps == 0) {
               return startHash;
            } else {
               byte[] previous = this.chainHash(startHash, steps - 1, address);
               AddressBuilder keyBuilder = new AddressBuilder(1);
               keyBuilder.layerAddress = address.layerAddress;
               keyBuilder.treeAddress = address.treeAddress;
               keyBuilder.otsAddress = address.otsAddress;
               keyBuilder.chainAddress = address.chainAddress;
               // Numbering each step by its hash address gives every iteration its own key and
               // mask.
               keyBuilder.hashAddress = steps - 1;
               keyBuilder.keyAndMask = 0;
               OtsAddress keyAddress = new OtsAddress(keyBuilder);
               byte[] key = hashFunctions.prf((byte[])this.lock, keyAddress.toByteArray());
               AddressBuilder maskBuilder = new AddressBuilder(1);
               maskBuilder.layerAddress = keyAddress.layerAddress;
               maskBuilder.treeAddress = keyAddress.treeAddress;
               maskBuilder.otsAddress = keyAddress.otsAddress;
               maskBuilder.chainAddress = keyAddress.chainAddress;
               maskBuilder.hashAddress = keyAddress.hashAddress;
               maskBuilder.keyAndMask = 1;
               OtsAddress maskAddress = new OtsAddress(maskBuilder);
               byte[] mask = hashFunctions.prf((byte[])this.lock, maskAddress.toByteArray());
               byte[] masked = new byte[digestSize];

               // The previous value is XORed with the mask before the keyed hash.
               for(int i = 0; i < digestSize; ++i) {
                  masked[i] = (byte)(previous[i] ^ mask[i]);
               }

               if (key.length != hashFunctions.digestSize) {
                  CoroutineErrors.throwIllegalArgument("wrong key length");
                  return null;
               } else if (digestSize != hashFunctions.digestSize) {
                  CoroutineErrors.throwIllegalArgument("wrong in length");
                  return null;
               } else {
                  return hashFunctions.keyedHash(key, 0, masked);
               }
            }
         } else {
            CoroutineErrors.throwIllegalArgument("max chain length must not be greater than w");
            return null;
         }
      }
   }

   /**
    * Keeps only the layer, tree and OTS addresses of the given address and leaves the other fields
    * as a new builder sets them, so the PRF output depends on that OTS instance alone.
    */
   public byte[] computePrf(byte[] key, OtsAddress address) {
      AddressBuilder builder = new AddressBuilder(1);
      builder.layerAddress = address.layerAddress;
      builder.treeAddress = address.treeAddress;
      builder.otsAddress = address.otsAddress;
      address = new OtsAddress(builder);
      return ((KeyedHashFunctions)this.store).prf(key, address.toByteArray());
   }

   /**
    * Entries are appended, and every lookup scans them in registration order, so earlier
    * registrations come first in results.
    */
   public synchronized void register(Class modelClass, Class dataClass, LoaderFactory factory) {
      LoaderEntry entry = new LoaderEntry(modelClass, dataClass, factory);
      ArrayList entries = (ArrayList)this.owner;
      entries.add(entries.size(), entry);
   }

   /**
    * Collects each data class once, in registration order, from entries whose model class is the
    * given class or a supertype of it.
    */
   public synchronized ArrayList findHandlersFor(Class modelClass) {
      ArrayList dataClasses = new ArrayList<>();

      for(LoaderEntry entry : (ArrayList<LoaderEntry>)this.owner) {
         if (!dataClasses.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
            dataClasses.add(entry.dataClass);
         }
      }

      return dataClasses;
   }

   /**
    * queue is a guard set: an entry sits in it while its factory builds, because build receives
    * this registry and may query it again; skipping guarded entries stops that from recursing
    * forever. The set is cleared on any exception so a failed build does not block later lookups.
    */
   public synchronized ArrayList getAllModelLoaders(Class modelClass) {
      try {
         ArrayList loaders = new ArrayList<>();

         for(LoaderEntry entry : (ArrayList<LoaderEntry>)this.owner) {
            if (((HashSet)this.queue).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
               continue;
            }

            ((HashSet)this.queue).add(entry);
            loaders.add(entry.factory.build(this));
            ((HashSet)this.queue).remove(entry);
         }

         return loaders;
      } catch (Throwable e) {
         ((HashSet)this.queue).clear();
         throw e;
      }
   }

   /**
    * Several matches are wrapped in one MultiModelLoader and a single match is returned as is. No
    * match throws, unless some entries were skipped by the guard set, in which case the shared
    * empty loader is returned.
    */
   public synchronized ResourceDecoder buildModelLoader(Class modelClass, Class dataClass) {
      try {
         ArrayList loaders = new ArrayList<>();
         boolean ignoredAnyEntries = false;

         for(LoaderEntry entry : (ArrayList<LoaderEntry>)this.owner) {
            if (((HashSet)this.queue).contains(entry)) {
               ignoredAnyEntries = true;
               continue;
            }

            if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
               ((HashSet)this.queue).add(entry);
               loaders.add(entry.factory.build(this));
               ((HashSet)this.queue).remove(entry);
            }
         }

         if (loaders.size() > 1) {
            QrCodeWriter factory = (QrCodeWriter)this.store;
            ResourceHolder pool = (ResourceHolder)this.lock;
            factory.getClass();
            return new MultiModelLoader(2, loaders, pool);
         }

         if (loaders.size() == 1) {
            return (ResourceDecoder)loaders.get(0);
         }

         // A nested lookup whose only candidates are already being built gets the empty loader
         // instead of failing the outer build.
         if (!ignoredAnyEntries) {
            throw new Registry.NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: " + modelClass + " and data: " + dataClass);
         }

         return SIZE_POOL;
      } catch (Throwable e) {
         ((HashSet)this.queue).clear();
         throw e;
      }
   }

   /**
    * Removes, through the iterator so the list stays consistent, every entry that maps RemoteUrl
    * to InputStream and returns their factories in registration order.
    */
   public ArrayList removeInputStreamFactories() {
      ArrayList factories;
      synchronized(this) {
         factories = new ArrayList<>();
         Iterator iterator = ((ArrayList)this.owner).iterator();

         while(iterator.hasNext()) {
            LoaderEntry entry = (LoaderEntry)iterator.next();
            if (entry.modelClass.isAssignableFrom(RemoteUrl.class) && entry.dataClass.isAssignableFrom(InputStream.class)) {
               iterator.remove();
               factories.add(entry.factory);
            }
         }
      }

      return factories;
   }

   /**
    * Double-checked loading: the ConcurrentHashMap is read without the lock, then checked again
    * under it, so each file is parsed at most once. A file is marked loaded only after all its
    * entries are added; a parse failure leaves it unmarked so a later call retries.
    */
   public MetadataContainer loadMetadataFile(String fileName) {
      if (!((ConcurrentHashMap)this.lock).containsKey(fileName)) {
         synchronized(this) {
            if (!((ConcurrentHashMap)this.lock).containsKey(fileName)) {
               Collection collection;
               try {
                  InputStream stream = ((MetadataLoader)this.owner).open(fileName);
                  ((MetadataParser)this.store).getClass();
                  collection = MetadataParser.parse(stream);
               } catch (IllegalArgumentException | IllegalStateException e) {
                  throw new IllegalStateException("Failed to read file ".concat(fileName), e);
               }

               for(RegionMetadata metadata : (Collection<RegionMetadata>)collection) {
                  TaskBundle container = (TaskBundle)this.queue;
                  MetadataMap regionMap = (MetadataMap)container.second;
                  // "001" marks the non-geographic entity entries
                  if (!((String)((KeyExtractor)regionMap.keyProvider).apply(metadata)).equals("001")) {
                     regionMap.add(metadata);
                     continue;
                  }

                  ((MetadataMap)container.first).add(metadata);
               }

               ((ConcurrentHashMap)this.lock).put(fileName, fileName);
            }
         }
      }

      // The shared container is returned whether or not this call loaded anything.
      return (TaskBundle)this.queue;
   }

   /**
    * Compares by identity with the weakly held callback; a null callback or no current bar gives
    * false.
    */
   public boolean isCurrentTarget(TransientBarCallback callback) {
      WeakRefHolder holder = (WeakRefHolder)this.queue;
      return holder != null && callback != null && holder.ref.get() == callback;
   }

   /**
    * A duration of -2 schedules nothing; -1 becomes 1500 ms, 0 or any other negative value 2750
    * ms, and a positive value is used as milliseconds. Earlier messages for the holder are removed
    * first so only one timeout is pending.
    */
   public void scheduleTimeout(WeakRefHolder holder) {
      Handler handler = (Handler)this.store;
      int duration = holder.ownerId;
      if (duration == -2) {
         return;
      }

      if (duration <= 0) {
         if (duration == -1) {
            duration = 1500;
         } else {
            duration = 2750;
         }
      }

      handler.removeCallbacksAndMessages(holder);
      handler.sendMessageDelayed(Message.obtain(handler, 0, holder), duration);
   }

   /**
    * Cancels the holder's pending timeout and posts message 1 carrying event for the bar; returns
    * false when the callback was already collected.
    */
   public boolean rescheduleMessage(WeakRefHolder holder, int event) {
      TransientBarCallback callback = (TransientBarCallback)holder.ref.get();
      if (callback != null) {
         ((Handler)this.store).removeCallbacksAndMessages(holder);
         Handler handler = TransientBar.HANDLER;
         handler.sendMessage(handler.obtainMessage(1, event, 0, callback.bar));
         return true;
      } else {
         return false;
      }
   }

   /**
    * Only the current bar can be resumed, and only when it was stopped; the timeout then restarts
    * with its full duration.
    */
   public void onTargetResumed(TransientBarCallback callback) {
      synchronized(this.owner) {
         if (this.isCurrentTarget(callback)) {
            WeakRefHolder holder = (WeakRefHolder)this.queue;
            if (holder.released) {
               holder.released = false;
               this.scheduleTimeout(holder);
            }
         }
      }
   }

   /**
    * Stopping cancels the pending timeout and sets released so that a later resume knows to
    * reschedule it.
    */
   public void onTargetStop(TransientBarCallback callback) {
      synchronized(this.owner) {
         if (this.isCurrentTarget(callback)) {
            WeakRefHolder holder = (WeakRefHolder)this.queue;
            if (!holder.released) {
               holder.released = true;
               ((Handler)this.store).removeCallbacksAndMessages(holder);
            }
         }
      }
   }

   /**
    * Builds one chain per index 0 to length - 1: the secret element comes from the PRF of the
    * secret seed and the index as 32 big-endian bytes, then is hashed w - 1 times along chain
    * address i. With w = 16 each chain takes 15 steps.
    */
   public PublicKeyHolder generatePublicKey(OtsAddress address) {
      OtsParameters parameters = (OtsParameters)this.owner;
      byte[][] chains = new byte[parameters.length][];
      int i = 0;

      while(true) {
         int length = parameters.length;
         if (i >= length) {
            return new PublicKeyHolder(parameters, chains);
         }

         AddressBuilder builder = new AddressBuilder(1);
         builder.layerAddress = address.layerAddress;
         builder.treeAddress = address.treeAddress;
         builder.otsAddress = address.otsAddress;
         builder.chainAddress = i;
         builder.hashAddress = address.hashAddress;
         builder.keyAndMask = address.keyAndMask;
         address = new OtsAddress(builder);
         if (i < 0 || i >= length) {
            break;
         }

         // The chain is run to its maximum length, w - 1, so the end value is the public key
         // element for chain i.
         chains[i] = this.chainHash(((KeyedHashFunctions)this.store).prf((byte[])this.queue, ByteUtils.toBigEndian(32, i)), parameters.winternitz - 1, address);
         ++i;
      }

      CoroutineErrors.throwIllegalArgument("index out of bounds");
      return null;
   }

   /**
    * The target vector is created once and reused, so each call overwrites the vector the previous
    * call returned. Per dimension the fling distance is exp(rate / (rate - 1) * deceleration) *
    * friction * density, given the sign of the velocity and added to the start value.
    */
   public AnimationVector computeTargetVector(AnimationVector initialValue, AnimationVector initialVelocity) {
      if ((AnimationVector)this.lock == null) {
         this.lock = initialValue.newVector();
      }

      AnimationVector target = (AnimationVector)this.lock;
      if (target == null) {
         ObjectUtils.throwUninitialized("targetVector");
         throw null;
      }

      int size = target.getSize();
      int i = 0;
      AnimationVector result;

      while(true) {
         result = (AnimationVector)this.lock;
         if (i >= size) {
            break;
         }

         if (result == null) {
            ObjectUtils.throwUninitialized("targetVector");
            throw null;
         }

         ParamsHolder spec = (ParamsHolder)this.owner;
         float value = initialValue.get(i);
         float velocity = initialVelocity.get(i);
         FlingDecay decay = (FlingDecay)spec.value;
         double deceleration = decay.getSplineDeceleration(velocity);
         double rate = FlingConstants.DECELERATION_RATE;
         float scale = decay.friction * decay.density;
         float distance = (float)(Math.exp(rate / (rate - 1.0) * deceleration) * scale);
         // A negative velocity puts the target below the start value by the same distance a
         // positive one would add.
         result.set(Math.signum(velocity) * distance + value, i);
         ++i;
      }

      if (result == null) {
         ObjectUtils.throwUninitialized("targetVector");
         throw null;
      }

      return result;
   }

   /**
    * The velocity vector is created once and reused like the target vector. Per dimension it is
    * sign * coefficient * distance / duration * 1000, so with duration in milliseconds the result
    * is in units per second.
    */
   public AnimationVector computeVelocityVector(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity) {
      if ((AnimationVector)this.queue == null) {
         this.queue = initialValue.newVector();
      }

      AnimationVector velocityVector = (AnimationVector)this.queue;
      if (velocityVector == null) {
         ObjectUtils.throwUninitialized("velocityVector");
         throw null;
      }

      int size = velocityVector.getSize();
      int i = 0;
      AnimationVector result;

      while(true) {
         result = (AnimationVector)this.queue;
         if (i >= size) {
            break;
         }

         if (result == null) {
            ObjectUtils.throwUninitialized("velocityVector");
            throw null;
         }

         ParamsHolder spec = (ParamsHolder)this.owner;
         initialValue.getClass();
         float velocity = initialVelocity.get(i);
         // Nanoseconds become whole milliseconds, so for example 2,999,999 ns counts as 2 ms.
         long playTimeMillis = playTimeNanos / 1000000L;
         FlingInfo info = ((FlingDecay)spec.value).getFlingInfo(velocity);
         long duration = info.duration;
         // The spline is sampled at the elapsed fraction of the fling, or at its end when the
         // duration is 0.
         float coefficient = SplineCurve.evaluate(duration > 0L ? (float)playTimeMillis / duration : 1.0F).velocityCoefficient;
         result.set(Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F, i);
         ++i;
      }

      if (result == null) {
         ObjectUtils.throwUninitialized("velocityVector");
         throw null;
      }

      return result;
   }

   /**
    * Checks key size, IV size, variant and tag size in that order; the first one missing throws
    * IllegalStateException naming it.
    */
   public GcmParameters buildGcmParameters() {
      Integer keySize = (Integer)this.owner;
      if (keySize != null) {
         if ((Integer)this.store != null) {
            if ((GcmVariant)this.lock != null) {
               if ((Integer)this.queue != null) {
                  return new GcmParameters(keySize, (Integer)this.store, (Integer)this.queue, (GcmVariant)this.lock);
               }

               ErrorLogger2.throwIllegalState("Tag size is not set");
               return null;
            }

            ErrorLogger2.throwIllegalState("Variant is not set");
            return null;
         }

         ErrorLogger2.throwIllegalState("IV size is not set");
         return null;
      }

      ErrorLogger2.throwIllegalState("Key size is not set");
      return null;
   }

   /**
    * After checking that key size, tag size, hash type and variant are all set, requires a key of
    * at least 16 bytes and a tag of at least 10 bytes and at most the hash output: 20 for SHA1, 28
    * for SHA224, 32 for SHA256, 48 for SHA384, 64 for SHA512. For example SHA256 with tag 32
    * passes and 33 throws.
    */
   public MacParameters buildMacParameters() throws GeneralSecurityException {
      Integer keySize = (Integer)this.owner;
      if (keySize != null) {
         if ((Integer)this.store != null) {
            if ((MacHashType)this.queue != null) {
               if ((MacVariant)this.lock != null) {
                  if (keySize.intValue() < 16) {
                     throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer)this.owner));
                  }

                  Integer tagSize = (Integer)this.store;
                  int tagBytes = tagSize;
                  MacHashType hashType = (MacHashType)this.queue;
                  if (tagBytes < 10) {
                     throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
                  }

                  if (hashType == MacHashType.SHA1) {
                     if (tagBytes > 20) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
                     }
                  } else if (hashType == MacHashType.SHA224) {
                     if (tagBytes > 28) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
                     }
                  } else if (hashType == MacHashType.SHA256) {
                     if (tagBytes > 32) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
                     }
                  } else if (hashType == MacHashType.SHA384) {
                     if (tagBytes > 48) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
                     }
                  } else {
                     if (hashType != MacHashType.SHA512) {
                        ErrorLogger2.throwIllegalState("unknown hash type; must be SHA256, SHA384 or SHA512");
                        return null;
                     }

                     if (tagBytes > 64) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
                     }
                  }

                  return new MacParameters((Integer)this.owner, (Integer)this.store, (MacVariant)this.lock, (MacHashType)this.queue);
               }

               ErrorLogger2.throwIllegalState("variant is not set");
               return null;
            }

            ErrorLogger2.throwIllegalState("hash type is not set");
            return null;
         }

         ErrorLogger2.throwIllegalState("tag size is not set");
         return null;
      }

      ErrorLogger2.throwIllegalState("key size is not set");
      return null;
   }

   @Override
   public void onEntryAdded(CachedContent content) {
      ((SparseArray)this.store).put(content.id, content);
   }

   /**
    * The weak reference is removed under the lock; only a cacheable reference that still holds its
    * resource is wrapped in a new CachedResource and handed to the listener in lock, and that call
    * runs after the lock is released.
    */
   public void onResourceReleased(ResourceWeakReference ref) {
      Resource resource;
      synchronized(this) {
         ((HashMap)this.store).remove(ref.key);
         if (!ref.isCacheable) {
            return;
         }

         resource = ref.resource;
         if (resource == null) {
            return;
         }
      }

      CachedResource engineResource = new CachedResource(resource, true, false, ref.key, (com.bumptech.glide.load.engine.c)this.lock);
      ((com.bumptech.glide.load.engine.c)this.lock).e(ref.key, engineResource);
   }

   /**
    * The replaced reference is cleared and its resource dropped, so when it is later released
    * onResourceReleased finds no resource and does not pass a stale one on.
    */
   public synchronized void putResource(ResourceKey key, CachedResource resource) {
      ResourceWeakReference ref = new ResourceWeakReference(key, resource, (ReferenceQueue)this.queue);
      ResourceWeakReference previous = (ResourceWeakReference)((HashMap)this.store).put(key, ref);
      if (previous != null) {
         previous.resource = null;
         previous.clear();
      }

   }

    // second pass: Snackbar manager singleton, string set, bitmap pool trim, ViewPager2 page actions, update-listener registry
   public static BannerFetchCallback getInstance() {
      // Created lazily on first use with mode 24, the Handler-based bar manager.
      if (sInstance == null) {
         sInstance = new BannerFetchCallback(24);
      }

      return sInstance;
   }

   /**
    * The first two distinct values live in store and queue; a set is made only at a third distinct
    * value and seeded with both. For example "a", "b", "a" gives false, false, true, and then "c"
    * creates {a, b, c} and gives false.
    */
   public boolean isDuplicate(String value) {
      String first = (String)this.store;
      if (first == null) {
         this.store = value;
         return false;
      } else if (value.equals(first)) {
         return true;
      } else {
         String second = (String)this.queue;
         if (second == null) {
            this.queue = value;
            return false;
         } else if (value.equals(second)) {
            return true;
         } else {
            if ((HashSet)this.lock == null) {
               HashSet seen = new HashSet(16);
               this.lock = seen;
               seen.add((String)this.store);
               ((HashSet)this.lock).add((String)this.queue);
            }

            return !((HashSet)this.lock).add(value);
         }
      }
   }

   /**
    * Recycles bitmaps from the owner queue first, then from store, until the combined size is
    * below maxSize. For example maxSize 5 with store 3 and owner 4 polls owner three times and
    * stops at a total of 4.
    */
   public void trimToSize(int maxSize) {
      synchronized(this.lock) {
         while(((PriorityQueue)this.store).size() + ((PriorityQueue)this.owner).size() >= maxSize && !((PriorityQueue)this.owner).isEmpty()) {
            ((PooledBitmap)((PriorityQueue)this.owner).poll()).bitmap.recycle();
         }

         while(((PriorityQueue)this.store).size() + ((PriorityQueue)this.owner).size() >= maxSize && !((PriorityQueue)this.store).isEmpty()) {
            ((PooledBitmap)((PriorityQueue)this.store).poll()).bitmap.recycle();
         }
      }
   }

   /**
    * All four page actions are removed first and only those that apply are added back: none
    * without an adapter, with no items or when pager.r is false. Horizontal pagers swap left and
    * right when the layout direction is 1. Next is added while pager.d is below itemCount - 1,
    * previous while it is above 0; with 3 items and pager.d 0 only next is offered.
    */
   public void updatePageAccessibilityActions() {
      PreviousPageCommand previousCommand = (PreviousPageCommand)this.store;
      PublicKeyHolder nextCommand = (PublicKeyHolder)this.owner;
      ViewPager2 pager = (ViewPager2)this.lock;
      int previousAction = android.R.id.accessibilityActionPageLeft;
      AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageLeft, pager);
      AccessibilityHelper.notifyChanged(0, pager);
      AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageRight, pager);
      AccessibilityHelper.notifyChanged(0, pager);
      AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageUp, pager);
      AccessibilityHelper.notifyChanged(0, pager);
      AccessibilityHelper.removeAction(android.R.id.accessibilityActionPageDown, pager);
      AccessibilityHelper.notifyChanged(0, pager);
      if (pager.getAdapter() != null) {
         int itemCount = pager.getAdapter().getItemCount();
         if (itemCount != 0 && pager.r) {
            if (pager.getOrientation() == 0) {
               boolean isRtl = pager.g.getLayoutDirection() == 1;
               int nextAction = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
               if (isRtl) {
                  previousAction = android.R.id.accessibilityActionPageRight;
               }

               if (pager.d < itemCount - 1) {
                  AccessibilityHelper.replaceAction(pager, new AccessibilityAction(nextAction, (String)null), nextCommand);
               }

               if (pager.d > 0) {
                  AccessibilityHelper.replaceAction(pager, new AccessibilityAction(previousAction, (String)null), previousCommand);
               }
            } else {
               if (pager.d < itemCount - 1) {
                  AccessibilityHelper.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageDown, (String)null), nextCommand);
               }

               if (pager.d > 0) {
                  AccessibilityHelper.replaceAction(pager, new AccessibilityAction(android.R.id.accessibilityActionPageUp, (String)null), previousCommand);
               }
            }
         }
      }
   }

   /**
    * Every registered callback is called with null arguments.
    */
   public void notifyListeners() {
      for(UpdateCallback callback : (HashSet<UpdateCallback>)this.queue) {
         callback.onUpdate((ListenerGroup)null, (UpdateResult)null);
      }

   }

   /**
    * Each result with a registered group goes to every listener in that group, none skipped even
    * after one reports a change, and becomes that group's lastResult; results with no group are
    * ignored. Callbacks are notified once at the end if any listener returned true.
    */
   public void applyUpdates(List results) {
      boolean changed = false;

      for(UpdateResult result : (List<UpdateResult>)results) {
         UpdateKey key = result.key;
         ListenerGroup group = (ListenerGroup)((HashMap)this.store).get(key);
         if (group != null) {
            for(UpdateListener listener : (ArrayList<UpdateListener>)group.listeners) {
               if (listener.dispatch(result)) {
                  changed = true;
               }
            }

            group.lastResult = result;
         }
      }

      if (changed) {
         this.notifyListeners();
      }

   }

   // second pass: library constructors (bitmap pools, Snackbar handler, digests, maps; emoji2 metadata) and the singleton
   public static BannerFetchCallback sInstance;
   /**
    * mode selects what the fields hold: 10 a bitmap pool of two priority queues with capacity 120
    * sharing one comparator and guarded by lock, 24 the bar manager with owner as its lock and a
    * main-looper Handler in store, 25 four digests, 26 empty maps. Any other mode creates the
    * resource map and reference queue and starts a single-thread executor running a task given
    * this object.
    */
   public BannerFetchCallback(int mode) {
      switch(mode) {
      case 10: {
         this.lock = new Object();
         PartComparator comparator = new PartComparator(10);
         this.store = new PriorityQueue<>(120, comparator);
         this.owner = new PriorityQueue<>(120, comparator);
         this.queue = new ArrayList<>();
         return;
      }
      case 24:
         this.owner = new Object();
         this.store = new Handler(Looper.getMainLooper(), new MessageDispatcher(this, 2));
         return;
      case 25:
         this.owner = new ShakeDigest(128);
         this.lock = new ShakeDigest(256);
         this.queue = new Sha3Digest(256);
         this.store = new Sha3Digest(512);
         return;
      case 26:
         this.owner = new CompactMap(0);
         this.store = new SparseArray<>();
         this.queue = new LongMap(null);
         this.lock = new CompactMap(0);
         return;
      default: {
         Executor executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
         this.store = new HashMap<>();
         this.queue = new ReferenceQueue<>();
         this.owner = executor;
         executor.execute(new FlingRunnable(this, 7));
         return;
      }
      }
   }

   /**
    * Builds the glyph table from flatbuffer metadata: store gets two chars per entry for its code
    * point, and each entry goes into the trie under its code-point sequence.
    */
   public BannerFetchCallback(Typeface typeface, ViewWrapper metadataList) {
      this.lock = typeface;
      this.owner = metadataList;
      this.queue = new SparseTrie(1024);
      int listOffset = metadataList.fieldOffset(6);
      int listSize;
      if (listOffset != 0) {
         int vectorPosition = listOffset + metadataList.position;
         // A flatbuffer vector field holds a relative offset; adding its own position gives the
         // vector start, whose first int is the element count.
         int vectorStart = ((ByteBuffer)metadataList.buffer).getInt(vectorPosition) + vectorPosition;
         listSize = ((ByteBuffer)metadataList.buffer).getInt(vectorStart);
      } else {
         listSize = 0;
      }

      this.store = new char[listSize * 2];
      int countOffset = metadataList.fieldOffset(6);
      int entryCount;
      if (countOffset != 0) {
         int vectorPosition = countOffset + metadataList.position;
         int vectorStart = ((ByteBuffer)metadataList.buffer).getInt(vectorPosition) + vectorPosition;
         entryCount = ((ByteBuffer)metadataList.buffer).getInt(vectorStart);
      } else {
         entryCount = 0;
      }

      for(int i = 0; i < entryCount; ++i) {
         GlyphEntry entry = new GlyphEntry(this, i);
         MetadataItem item = entry.getMetadata();
         int idOffset = item.fieldOffset(4);
         // Character.toChars writes one char for a code point up to 0xFFFF and a surrogate pair
         // above it, which is why each entry has two slots at i * 2.
         Character.toChars(idOffset != 0 ? ((ByteBuffer)item.buffer).getInt(idOffset + item.position) : 0, (char[])this.store, i * 2);
         MetadataItem lengthItem = entry.getMetadata();
         int lengthOffset = lengthItem.fieldOffset(16);
         int codepointsLength;
         if (lengthOffset != 0) {
            int vectorPosition = lengthOffset + lengthItem.position;
            int vectorStart = ((ByteBuffer)lengthItem.buffer).getInt(vectorPosition) + vectorPosition;
            codepointsLength = ((ByteBuffer)lengthItem.buffer).getInt(vectorStart);
         } else {
            codepointsLength = 0;
         }

         // An entry without code points fails here with IllegalArgumentException before the trie
         // is touched.
         ThreadUtil.checkArgument(codepointsLength > 0, "invalid metadata codepoint length");
         SparseTrie trie = (SparseTrie)this.queue;
         MetadataItem endItem = entry.getMetadata();
         int endOffset = endItem.fieldOffset(16);
         int endLength;
         if (endOffset != 0) {
            int vectorPosition = endOffset + endItem.position;
            int vectorStart = ((ByteBuffer)endItem.buffer).getInt(vectorPosition) + vectorPosition;
            endLength = ((ByteBuffer)endItem.buffer).getInt(vectorStart);
         } else {
            endLength = 0;
         }

         trie.put(entry, 0, endLength - 1);
      }
   }

    //    // The PDF export helper (AppHelperHub holds the one the app calls): no caller reaches it through BannerFetchCallback.
   public int countPageSlots(ExportTask task) {
      int stepsPerPage;
      if (task.fileType == FileTypeEnum.PDF && !TextUtils.isEmpty(task.password)) {
         stepsPerPage = 3;
      } else {
         stepsPerPage = 2;
      }

      if (task.watermark) {
         ++stepsPerPage;
      }

      if (task.compressImages || task.resizeImages) {
         ++stepsPerPage;
      }

      int pageCount = 0;

      for(PdfDocument2 document : (ArrayList<PdfDocument2>)((PdfDocumentHolder)this.store).source) {
         pageCount += document.files.size();
      }

      return pageCount * stepsPerPage;
   }

   /**
    * For one document with one model, an explicit fileName wins, then the metadata name when
    * singleFile is set, then defaultName. Otherwise the metadata name wins, then fileName or
    * defaultName followed by "_" and position + 1; fileName "scan" at position 2 gives "scan_3"
    * plus the extension getFileExtension returns. An empty result falls back to the file's own
    * name, always placed in the export directory.
    */
   public String buildFileName(ArrayList documents, ArrayList models, String fileName, PendingFile pending, String defaultName) {
      String name;
      if (documents.size() == 1 && models.size() == 1) {
         if (!TextUtils.isEmpty(fileName)) {
            name = ToastHelper.toBuilder(fileName).append(getFileExtension(pending.file)).toString();
         } else if (((PdfDocumentHolder)this.store).singleFile) {
            FileDataModel model = pending.metadata;
            if (model != null && !TextUtils.isEmpty(model.name)) {
               name = pending.metadata.name + getFileExtension(pending.file);
            } else {
               name = ToastHelper.toBuilder(defaultName).append(getFileExtension(pending.file)).toString();
            }
         } else {
            name = ToastHelper.toBuilder(defaultName).append(getFileExtension(pending.file)).toString();
         }
      } else {
         FileDataModel model = pending.metadata;
         if (model != null && !TextUtils.isEmpty(model.name)) {
            name = model.name + getFileExtension(pending.file);
         } else if (model != null && !TextUtils.isEmpty(fileName)) {
            name = BuilderUtils.startWith(fileName, "_").append(model.position + 1).append(getFileExtension(pending.file)).toString();
         } else if (model != null && !TextUtils.isEmpty(defaultName)) {
            name = BuilderUtils.startWith(defaultName, "_").append(model.position + 1).append(getFileExtension(pending.file)).toString();
         } else {
            name = null;
         }
      }

      String finalName = TextUtils.isEmpty(name) ? pending.file.getName() : name;
      return DocScannerUtils2.joinPath(ScannerDirectories.getExportDir(), finalName);
   }

   /**
    * A title is kept only for a single document; if it is empty and there is exactly one model
    * under singleFile, that model's name is used, otherwise the default title built from the
    * models. The result is sanitized as a file name.
    */
   public String buildTitle(ArrayList documents, ArrayList models, String title) {
      PdfDocumentHolder holder = (PdfDocumentHolder)this.store;
      if (documents.size() == 1) {
         if (TextUtils.isEmpty(title)) {
            if (holder.singleFile && models.size() == 1) {
               title = ((FileDataModel)models.get(0)).name;
            } else {
               title = null;
            }
         }
      } else {
         title = null;
      }

      return DocScannerUtils2.sanitizeFileName(TextUtils.isEmpty(title) ? PdfDocumentHolder.defaultTitle(models) : title, true);
   }

   /**
    * Returns a name only when singleFile is set and there is exactly one document with exactly one
    * file; any exception is logged and gives null.
    */
   public String getSingleFileName() {
      PdfDocumentHolder holder = (PdfDocumentHolder)this.store;
      ArrayList documents = (ArrayList)holder.source;

      try {
         if (holder.singleFile && documents.size() == 1 && ((PdfDocument2)documents.get(0)).files.size() == 1) {
            return ((FileDataModel)((PdfDocument2)documents.get(0)).files.get(0)).name;
         }
      } catch (Exception e) {
         ErrorLogger.log(e);
      }

      return null;
   }

   /**
    * The export work and its result callback both run on the background executor, the second after
    * the first completes.
    */
   public TaskResult createTask(ProgressDialogHelper dialog, ExportTask task) {
      ArrayList documents = (ArrayList)((PdfDocumentHolder)this.store).source;
      FileTypeEnum fileType = task.fileType;
      String outputName = task.outputName;
      BackgroundTask2 work = new BackgroundTask2(this, documents, dialog, fileType, outputName, 0);
      ExecutorService executor = TaskResult.BACKGROUND_EXECUTOR;
      return TaskResult.call(executor, work).continueWith(new ResultCallback2(this, task, dialog, 1), executor);
   }

   public void startExport(UriFilePair target, ExportTask task) {
      ProgressDialogHelper dialog = new ProgressDialogHelper((CompressedPDFActivity)this.owner);
      dialog.show();
      // The dialog maximum comes from countPageSlots so it counts the same steps the export
      // reports.
      dialog.setMax(this.countPageSlots(task));
      // The export callback runs in the background and the dismissal on the UI thread, since the
      // dialog is a view.
      this.createTask(dialog, task).continueWith(new ExportCallback(this, dialog, target, 10), TaskResult.BACKGROUND_EXECUTOR).continueWith(new DismissCallback(this, dialog, 0), TaskResult.UI_THREAD_EXECUTOR);
   }

   public void startPdfTask(ExportTask task) {
      ProgressDialogHelper dialog = new ProgressDialogHelper((CompressedPDFActivity)this.owner);
      dialog.show();
      dialog.setMax(this.countPageSlots(task));
      // Unlike startExport, the result callback itself runs on the UI thread, so it can handle the
      // dialog directly.
      this.createTask(dialog, task).continueWith(new ResultCallback2(this, dialog, task, 0), TaskResult.UI_THREAD_EXECUTOR);
   }

}
