/*
 * Runs one of sixteen numbered actions, or a default one, chosen by caseIndex, and casts the
 * single target object to whatever type that branch needs. Most branches act on UI state: posting
 * to a poster, marking layout passes dirty, disposing observers or invalidating observed entries.
 * Case 12 builds a list of class-path roots from directory URLs and from jar files, whose zip
 * central directory it parses by hand. Any Throwable, including checked ones such as IOException
 * from the zip parsing, leaves invoke unchanged through sneakyThrow, so the caller sees the
 * original exception rather than a wrapper.
 */
package unnamed;

import android.os.Trace;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

public final class DispatchLambda extends LambdaBase implements ValueSupplier {
   /**
    * Selects the branch in invoke; values outside 0 to 15 fall to the default branch, which treats
    * target as a StateSetter.
    */
   public final int caseIndex;
   /**
    * Its required runtime type depends on caseIndex; a mismatch surfaces as a ClassCastException
    * from invoke.
    */
   public final Object target;

   public DispatchLambda(Object target, int caseIndex) {
      super(0);
      this.caseIndex = caseIndex;
      this.target = target;
   }

   /**
    * Returns Unit.INSTANCE from branches that only have side effects, and a real value from cases
    * 0, 1, 3, 5, 9, 10, 12, 13 and 15.
    */
   @Override
   public final Object invoke() {
      try {
         switch (this.caseIndex) {
            case 0:
               return ((ValueSupplier)this.target).invoke();
            case 1:
               return this.target;
            case 2: {
               MainThreadPoster poster = (MainThreadPoster)this.target;
               // The work is handed to the poster as a PostRunnable built from the poster and 3;
               // this branch only posts it and returns Unit.
               poster.post(new PostRunnable(poster, 3));
               return Unit.INSTANCE;
            }
            case 3:
               return new ViewUpdater((UpdateSource)this.target, 1);
            case 4:
               ((Session)this.target).stopSession();
               return Unit.INSTANCE;
            case 5: {
               // getSystemService returns Object, hence the cast; the manager comes from the host
               // view's context.
               Object service = ((HostHolder)this.target).view.getContext().getSystemService("input_method");
               return (InputMethodManager)service;
            }
            case 6: {
               androidx.compose.ui.node.b node = (androidx.compose.ui.node.b)this.target;
               LayoutState layoutState = node.H;
               // Marks the pass dirty first, then sets s on the following node only when there is
               // one; a null nextNode is skipped.
               layoutState.pass.dirty = true;
               androidx.compose.ui.node.c nextNode = layoutState.nextNode;
               if (nextNode != null) {
                  nextNode.s = true;
               }

               return Unit.INSTANCE;
            }
            case 7: {
               ObserverEntry entry = (ObserverEntry)this.target;
               // Disposes only when the state's Boolean value is false, and a null disposable is
               // skipped.
               if (!(Boolean)((MutableStateHolder)entry.state).getValue()) {
                  Disposable disposable = entry.disposable;
                  if (disposable != null) {
                     disposable.dispose();
                  }
               }

               return Unit.INSTANCE;
            }
            case 8: {
               ValueStore store = (ValueStore)((StoreHolder)this.target).store.value;
               // A store that has already entered is treated as absent and nothing happens;
               // otherwise the warning fires only if an earlier attempt set attempted, and
               // attempted is set after enter, so the first entry never warns.
               ValueStore pending = store.entered ? null : store;
               if (pending != null) {
                  if (pending.attempted) {
                     Diagnostics.warn(
                        "ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?"
                     );
                  }
                  store.enter();
                  store.attempted = true;
               }

               return Unit.INSTANCE;
            }
            case 9:
               return ((DurationSource)this.target).duration;
            case 10:
               return ((SuspendOwner)this.target).awaitResult();
            case 11: {
               PositionListener listener = (PositionListener)this.target;
               // pending is cleared before dispatch, so it is already null while the listener runs
               // and stays null even if dispatch throws.
               listener.pending = null;
               // The trace section is ended in finally, so an exception from dispatch cannot leave
               // it open.
               Trace.beginSection("OnPositionedDispatch");

               try {
                  listener.dispatch();
               } finally {
                  Trace.endSection();
               }

               return Unit.INSTANCE;
            }
            case 12: {
               ClassLoader loader = ((ClassPathScanner)this.target).loader;
               FileSystem fileSystem = ((ClassPathScanner)this.target).fileSystem;
               // An empty resource name yields the class-path directory roots; only file: URLs
               // become RootEntry objects and other protocols are dropped.
               Enumeration<URL> directoryUrls = loader.getResources("");
               ArrayList<RootEntry> directoryRoots = new ArrayList<>();

               for (URL url : Collections.list(directoryUrls)) {
                  RootEntry directoryRoot = null;
                  if (Intrinsics.areEqual(url.getProtocol(), "file")) {
                     String separator = FsPath.SEPARATOR;
                     // url.toURI can throw URISyntaxException, which propagates through
                     // sneakyThrow.
                     FsPath directoryPath = CompatUtils.fromFile(new File(url.toURI()));
                     directoryRoot = new RootEntry(fileSystem, directoryPath);
                  }

                  if (directoryRoot != null) {
                     directoryRoots.add(directoryRoot);
                  }
               }

               // Jars are found through their META-INF/MANIFEST.MF URLs, so a jar without a
               // manifest is never scanned.
               Enumeration<URL> manifestUrls = loader.getResources("META-INF/MANIFEST.MF");
               ArrayList<RootEntry> jarRoots = new ArrayList<>();

               for (URL url : Collections.list(manifestUrls)) {
                  String spec = url.toString();
                  RootEntry jarRoot;
                  if (StringMatcher.startsWith(spec, "jar:file:", false)) {
                     // A jar: URL without '!' gives -1 and is skipped with a null root.
                     int separatorIndex = StringIndex.indexOf(6, spec, "!");
                     if (separatorIndex == -1) {
                        jarRoot = null;
                     } else {
                        String separator = FsPath.SEPARATOR;
                        // For jar:file:/libs/a.jar!/META-INF/MANIFEST.MF, dropping the leading
                        // 'jar:' and cutting at '!' leaves file:/libs/a.jar, which becomes the zip
                        // path.
                        FsPath zipPath = CompatUtils.fromFile(new File(URI.create(spec.substring(4, separatorIndex))));
                        ZipSource zipSource = fileSystem.openZip(zipPath);
                        ZipIndex zipIndex;
                        try {
                           long size = zipSource.size();
                           // 22 bytes is the smallest possible end of central directory record, so
                           // a shorter file cannot be a zip.
                           long scanOffset = size - 22L;
                           if (scanOffset < 0L) {
                              throw new IOException("not a zip: size=" + zipSource.size());
                           }

                           // The backward search stops 65558 bytes from the end, room for the
                           // fixed record plus a 16-bit comment of up to 65535 bytes; for a
                           // 100-byte file the floor clamps to 0.
                           long stopOffset = Math.max(size - 65558L, 0L);
                           EocdRecord record;
                           int commentLength;

                           // Scan backwards from the end of the file for the end of central directory record
                           while (true) {
                              // Each probe reads from the current offset; on a signature match
                              // both disk fields must be zero and both entry counts equal, or the
                              // archive is rejected as spanned.
                              ZipBuffer eocdSource = new ZipBuffer(zipSource.readAt(scanOffset));
                              try {
                                 if (eocdSource.readIntLe() == 101010256) {
                                    int diskNumber = eocdSource.readShortLe() & 0xffff;
                                    int centralDirectoryDisk = eocdSource.readShortLe() & 0xffff;
                                    long entryCount = eocdSource.readShortLe() & 0xffff;
                                    short totalEntryCount = eocdSource.readShortLe();
                                    if (entryCount != (totalEntryCount & 0xffff) || diskNumber != 0 || centralDirectoryDisk != 0) {
                                       throw new IOException("unsupported zip: spanned");
                                    }

                                    eocdSource.skip(4L);
                                    // The mask widens the unsigned 32-bit offset so values at or
                                    // above 2^31 stay positive.
                                    long centralDirectoryOffset = eocdSource.readIntLe() & 0xffffffffL;
                                    commentLength = eocdSource.readShortLe() & 0xffff;
                                    record = new EocdRecord(commentLength, entryCount, centralDirectoryOffset);
                                    // Reads past the comment; its text is not used.
                                    eocdSource.readUtf8(commentLength);
                                    break;
                                 }
                              } finally {
                                 eocdSource.close();
                              }

                              // No match here, so step back one byte and retry until the floor is
                              // passed.
                              scanOffset--;
                              if (scanOffset < stopOffset) {
                                 throw new IOException("not a zip: end of central directory signature not found");
                              }
                           }

                           // A zip64 locator, if present, sits right before the end of central directory record
                           long locatorOffset = scanOffset - 20L;
                           // Only checked when the record starts more than 20 bytes into the file.
                           if (locatorOffset > 0L) {
                              ZipBuffer locatorSource = new ZipBuffer(zipSource.readAt(locatorOffset));
                              Throwable locatorFailure = null;
                              try {
                                 if (locatorSource.readIntLe() == 117853008) {
                                    int centralDirectoryDisk = locatorSource.readIntLe();
                                    long zip64RecordOffset = locatorSource.readLongLe();
                                    // The locator's disk count must be 1 and its central directory
                                    // disk 0; anything else is a multi-disk archive.
                                    if (locatorSource.readIntLe() != 1 || centralDirectoryDisk != 0) {
                                       throw new IOException("unsupported zip: spanned");
                                    }

                                    ZipBuffer zip64Source = new ZipBuffer(zipSource.readAt(zip64RecordOffset));
                                    // Failures are collected, close still runs, and a close
                                    // failure is attached as suppressed so the first error wins,
                                    // as try-with-resources would do.
                                    Throwable zip64Failure = null;
                                    try {
                                       int signature = zip64Source.readIntLe();
                                       if (signature != 101075792) {
                                          throw new IOException(
                                             "bad zip: expected "
                                                + SaveDialogHelper.toHexString(101075792)
                                                + " but was "
                                                + SaveDialogHelper.toHexString(signature)
                                          );
                                       }

                                       // Skips the record size and version fields to reach the
                                       // disk numbers.
                                       zip64Source.skip(12L);
                                       int diskNumber = zip64Source.readIntLe();
                                       int centralDirectoryStartDisk = zip64Source.readIntLe();
                                       long entryCount = zip64Source.readLongLe();
                                       if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || centralDirectoryStartDisk != 0) {
                                          throw new IOException("unsupported zip: spanned");
                                       }

                                       // Skips the central directory size; only its offset is
                                       // needed.
                                       zip64Source.skip(8L);
                                       long centralDirectoryOffset = zip64Source.readLongLe();
                                       // Replaces the classic record with the 64-bit count and
                                       // offset but keeps the comment length found earlier.
                                       record = new EocdRecord(commentLength, entryCount, centralDirectoryOffset);
                                    } catch (Throwable e) {
                                       zip64Failure = e;
                                    }

                                    try {
                                       zip64Source.close();
                                    } catch (Throwable closeFailure) {
                                       if (zip64Failure == null) {
                                          zip64Failure = closeFailure;
                                       } else {
                                          ThrowableUtils.addSuppressed(zip64Failure, closeFailure);
                                       }
                                    }

                                    if (zip64Failure != null) {
                                       throw zip64Failure;
                                    }
                                 }
                              } catch (Throwable e) {
                                 locatorFailure = e;
                              }

                              try {
                                 locatorSource.close();
                              } catch (Throwable closeFailure) {
                                 if (locatorFailure == null) {
                                    locatorFailure = closeFailure;
                                 } else {
                                    ThrowableUtils.addSuppressed(locatorFailure, closeFailure);
                                 }
                              }

                              if (locatorFailure != null) {
                                 throw locatorFailure;
                              }
                           }

                           ArrayList<CentralEntry> entries = new ArrayList<>();
                           // Entries are read in sequence from the offset held by whichever record
                           // was kept last.
                           ZipBuffer centralSource = new ZipBuffer(zipSource.readAt(record.centralOffset));
                           Throwable centralFailure = null;
                           try {
                              long entryCount = record.entryCount;

                              for (long entryIndex = 0L; entryIndex < entryCount; entryIndex++) {
                                 CentralEntry entry = SaveDialogHelper.readLocalHeader(centralSource);
                                 // A local header at or past the start of the central directory is
                                 // inconsistent and aborts the whole jar.
                                 if (entry.offset >= record.centralOffset) {
                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                 }

                                 FsPath root = ClassPathScanner.ROOT;
                                 // Only entries passing VersionRegistry.isNotClassFile are kept.
                                 if (VersionRegistry.isNotClassFile(entry.path)) {
                                    entries.add(entry);
                                 }
                              }
                           } catch (Throwable e) {
                              centralFailure = e;
                           }

                           try {
                              centralSource.close();
                           } catch (Throwable closeFailure) {
                              if (centralFailure == null) {
                                 centralFailure = closeFailure;
                              } else {
                                 ThrowableUtils.addSuppressed(centralFailure, closeFailure);
                              }
                           }

                           if (centralFailure != null) {
                              throw centralFailure;
                           }

                           // toMap turns the kept entries into the LinkedHashMap that is handed to
                           // ZipIndex.
                           LinkedHashMap index = SaveDialogHelper.toMap(entries);
                           zipIndex = new ZipIndex(zipPath, fileSystem, index);
                        } catch (Throwable failure) {
                           // On any failure the zip source is closed and a close error is
                           // suppressed onto the original before it is rethrown.
                           if (zipSource != null) {
                              try {
                                 zipSource.close();
                              } catch (Throwable closeFailure) {
                                 ThrowableUtils.addSuppressed(failure, closeFailure);
                              }
                           }

                           throw failure;
                        }

                        try {
                           // On success the source is closed and close errors are ignored; the
                           // ZipIndex keeps only the path, the file system and the entry map.
                           zipSource.close();
                        } catch (Throwable ignored) {
                        }

                        jarRoot = new RootEntry(zipIndex, ClassPathScanner.ROOT);
                     }
                  } else {
                     jarRoot = null;
                  }

                  if (jarRoot != null) {
                     jarRoots.add(jarRoot);
                  }
               }

               // Jar roots are passed ahead of directory roots.
               return CollectionUtils.concat(jarRoots, directoryRoots);
            }
            case 13: {
               // The producer runs outside the lock; only the check and add on the shared set are
               // synchronized, so two owners for one path cannot both get through.
               File file = (File)((CoroutineOwner)this.target).fileProducer.invoke();
               String absolutePath = file.getAbsolutePath();
               synchronized (CoroutineOwner.lock) {
                  // Paths are compared in absolute form, so different relative spellings of one
                  // file count as duplicates.
                  if (CoroutineOwner.activeFiles.contains(absolutePath)) {
                     throw new IllegalStateException(
                        "There are multiple DataStores active for the same file: "
                           + file
                           + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                     );
                  }

                  // Nothing in this branch removes the path, so a second call for the same file
                  // throws.
                  CoroutineOwner.activeFiles.add(absolutePath);
               }

               return file;
            }
            case 14: {
               LayoutSnapshot snapshot = ((SnapshotSupplier)this.target).get();
               androidx.compose.ui.node.b node = snapshot.node;
               int version = ((OwnerHolder)node.o()).root.version;
               // Work happens only when the root's version differs from snapshot.lastVersion; this
               // branch does not update lastVersion.
               if (snapshot.lastVersion != version) {
                  ScopeMap observed = snapshot.observed;
                  Object[] values = observed.values;
                  long[] metadata = observed.metadata;
                  // Each metadata long packs eight one-byte slot markers; the final long is not
                  // walked, so lastGroup is length minus 2, and an array shorter than 2 leaves
                  // nothing to walk.
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;

                     // Walk every occupied slot of the map and mark its entry dirty
                     while (true) {
                        long slots = metadata[group];
                        // A group is skipped only when every byte has bit 7 set and bit 6 clear;
                        // otherwise each byte below 128 marks an occupied slot.
                        if (((~slots << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                           // For earlier groups group - lastGroup is negative, its complement is
                           // non-negative and shifts to 0, so 8 slots are read; for the last group
                           // it is 0, the complement -1 shifts to 1, and only 7 slots are read.
                           int slotCount = 8 - (~(group - lastGroup) >>> 31);

                           for (int slot = 0; slot < slotCount; slot++) {
                              if ((slots & 255L) < 128L) {
                                 ((ObserverEntry)values[(group << 3) + slot]).dirty = true;
                              }

                              // Brings the next slot's byte into the low eight bits.
                              slots >>= 8;
                           }

                           // A short count means the last group was just read, so the walk ends.
                           if (slotCount != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        group++;
                     }
                  }

                  // With node.i set, b.T(node, false, 7) is called unless the layout state already
                  // needs remeasure; otherwise b.V(node, false, 7) is called only when node.q() is
                  // false.
                  if (node.i != null) {
                     if (!node.H.needsRemeasure) {
                        androidx.compose.ui.node.b.T(node, false, 7);
                     }
                  } else if (!node.q()) {
                     androidx.compose.ui.node.b.V(node, false, 7);
                  }
               }

               return Unit.INSTANCE;
            }
            case 15:
               // false as the second argument creates the connection without full editor mode.
               return new BaseInputConnection(((HostHolder)this.target).view, false);
            default: {
               // Fallback for every other caseIndex: writes Unit into the target's state.
               MutableStateHolder state = (MutableStateHolder)((StateSetter)this.target).state;
               Unit unit = Unit.INSTANCE;
               state.setValue(unit);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Relies on erasure: the cast to T is unchecked, so any Throwable, checked or not, is thrown as
    * it is; the RuntimeException return type only lets callers write throw, because the method
    * never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
