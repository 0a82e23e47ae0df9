// library cases of PendingTask that no app code reaches; kept out of the build

                case 9: {
                    SessionHolder holder = (SessionHolder) this.first;
                    Slot slot = (Slot) this.third;
                    char[] pin = (char[]) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    Object result;
                    // When the check on session.b passes, the public key is rebuilt from the slot
                    // data read through t; otherwise it comes from the certificate returned by m.
                    if (com.yubico.yubikit.piv.e.g.supports(session.b)) {
                        PivKeyData keyData = session.t(slot);
                        KeyType keyType = (KeyType) keyData.keyType;
                        LinkedHashMap tlv = BatchPdfUtils.parseTlv((byte[]) keyData.data);

                        PublicKey publicKey;
                        try {
                            KeyType.Algorithm algorithm = keyType.params.a;
                            if (algorithm == KeyType.Algorithm.RSA) {
                                // Tag 129 holds the modulus and 130 the exponent. Signum 1 reads
                                // the bytes as an unsigned magnitude, so a leading byte of 0x80 or
                                // more still gives a positive number. A missing tag yields a null
                                // array, and the resulting NullPointerException leaves call().
                                BigInteger modulus = new BigInteger(1, (byte[]) tlv.get(129));
                                BigInteger exponent = new BigInteger(1, (byte[]) tlv.get(130));
                                KeyFactory keyFactory = KeyFactory.getInstance(KeyType.Algorithm.RSA.name());
                                publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
                            } else {
                                // Other algorithms build the key from tag 134 through A.
                                publicKey = com.yubico.yubikit.piv.e.A(keyType, (byte[]) tlv.get(134));
                            }
                        } catch (NoSuchAlgorithmException e) {
                            ErrorLogger.log(e);
                            return null;
                        } catch (InvalidKeySpecException e) {
                            ErrorLogger.log(e);
                            return null;
                        }

                        // The PIN is only stored in the key reference and is not checked here.
                        result = PivPrivateKeyRef.create(publicKey, slot, pin);
                    } else {
                        result = PivPrivateKeyRef.create(session.m(slot).getPublicKey(), slot, pin);
                    }

                    return result;
                }

                case 10: {
                    SessionHolder holder = (SessionHolder) this.first;
                    Slot slot = (Slot) this.third;
                    KeyStore.ProtectionParameter protection = (KeyStore.ProtectionParameter) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    // The certificate is read on both paths because it forms the entry's
                    // one-element chain.
                    Certificate certificate = session.m(slot);
                    char[] password = null;
                    // Only a PasswordProtection supplies a password; any other protection
                    // parameter leaves it null.
                    if (protection instanceof KeyStore.PasswordProtection) {
                        password = ((KeyStore.PasswordProtection) protection).getPassword();
                    }

                    PivPrivateKeyRef keyRef;
                    if (com.yubico.yubikit.piv.e.g.supports(session.b)) {
                        PivKeyData keyData = session.t(slot);
                        KeyType keyType = (KeyType) keyData.keyType;
                        LinkedHashMap tlv = BatchPdfUtils.parseTlv((byte[]) keyData.data);

                        PublicKey publicKey;
                        try {
                            KeyType.Algorithm algorithm = keyType.params.a;
                            if (algorithm == KeyType.Algorithm.RSA) {
                                BigInteger modulus = new BigInteger(1, (byte[]) tlv.get(129));
                                BigInteger exponent = new BigInteger(1, (byte[]) tlv.get(130));
                                KeyFactory keyFactory = KeyFactory.getInstance(KeyType.Algorithm.RSA.name());
                                publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
                            } else {
                                publicKey = com.yubico.yubikit.piv.e.A(keyType, (byte[]) tlv.get(134));
                            }
                        } catch (NoSuchAlgorithmException e) {
                            ErrorLogger.log(e);
                            return null;
                        } catch (InvalidKeySpecException e) {
                            ErrorLogger.log(e);
                            return null;
                        }

                        keyRef = PivPrivateKeyRef.create(publicKey, slot, password);
                    } else {
                        keyRef = PivPrivateKeyRef.create(certificate.getPublicKey(), slot, password);
                    }

                    Certificate[] chain = new Certificate[]{certificate};
                    return new KeyStore.PrivateKeyEntry(keyRef, chain);
                }

                case 11: {
                    PivPrivateKeyRef keyRef = (PivPrivateKeyRef) this.first;
                    SessionHolder holder = (SessionHolder) this.third;
                    byte[] payload = (byte[]) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    // A PIN, when present, is passed to K before the operation; a null PIN skips
                    // that call.
                    if (keyRef.pin != null) {
                        session.K(keyRef.pin);
                    }

                    Slot slot = keyRef.slot;
                    KeyType keyType = keyRef.keyType;
                    session.getClass();
                    // payload is truncated (EC only) or left-padded with zeros to the key length
                    int keyLength = keyType.params.b / 8;
                    if (payload.length > keyLength) {
                        KeyType.Algorithm algorithm = keyType.params.a;
                        // An oversized non-EC payload is rejected through throwIllegalArgument;
                        // the return after it is reached only if that call returns.
                        if (algorithm != KeyType.Algorithm.EC) {
                            ArgumentErrors.throwIllegalArgument("Payload too large for key");
                            return null;
                        }

                        payload = Arrays.copyOf(payload, keyLength);
                    } else if (payload.length < keyLength) {
                        byte[] padded = new byte[keyLength];
                        int offset = keyLength - payload.length;
                        System.arraycopy(payload, 0, padded, offset, payload.length);
                        payload = padded;
                    }

                    return session.J(slot, keyType, payload, false);
                }

                case 12: {
                    PivKeyRef keyRef = (PivKeyRef) this.first;
                    SessionHolder holder = (SessionHolder) this.third;
                    ECPublicKey peerKey = (ECPublicKey) this.second;
                    com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) holder.getSession();
                    if (keyRef.pin != null) {
                        session.K(keyRef.pin);
                    }

                    Slot slot = keyRef.slot;
                    session.getClass();
                    // The key type, and so the coordinate size, comes from the peer key, not from
                    // keyRef.
                    KeyType keyType = KeyType.fromKey(peerKey);
                    int coordinateLength = keyType.params.b / 8;
                    // uncompressed EC point: 0x04 || X || Y
                    ByteBuffer buffer = ByteBuffer.allocate(coordinateLength * 2 + 1).put((byte) 4);
                    BigInteger affineX = peerKey.getW().getAffineX();
                    // Each coordinate from k must be exactly coordinateLength bytes. A longer one
                    // throws BufferOverflowException, and a shorter one shifts the rest and leaves
                    // trailing zeros.
                    buffer = buffer.put(com.yubico.yubikit.piv.e.k(coordinateLength, affineX));
                    buffer = buffer.put(com.yubico.yubikit.piv.e.k(coordinateLength, peerKey.getW().getAffineY()));
                    byte[] encodedPoint = buffer.array();
                    return session.J(slot, keyType, encodedPoint, true);
                }

                case 13: {
                    WorkTaskHolder holder = (WorkTaskHolder) this.first;
                    ArrayList results = (ArrayList) this.third;
                    String id = (String) this.second;
                    WorkDatabase database = holder.workDatabase;
                    WorkSpecQueries queries = database.y();
                    // Query rows are appended to the caller's results list as a side effect; the
                    // return value comes from a separate lookup by the same id.
                    results.addAll((List) QueryHelper.queryList(queries.items, true, false, new ReplacementCallback(id, 21)));
                    return database.x().d(id);
                }

                    // Any taskId outside 0 to 15 lands here, including negative values.
                    ads_mobile_sdk.wr3 loaderHolder = (ads_mobile_sdk.wr3) this.first;
                    ads_mobile_sdk.zx2 request = (ads_mobile_sdk.zx2) this.third;
                    byte[] data = (byte[]) this.second;
                    loaderHolder.a.a(request, null, data);
