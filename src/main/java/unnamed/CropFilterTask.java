/*
 * Runs one of two jobs chosen by taskType, reading its inputs from seven generic fields that each
 * branch casts to its own types. Type 0 works under a NewCameraXActivity: it loads a captured
 * image, optionally crops and rotates it, applies a colour filter and saves the result to the
 * document's file. It keeps the activity's pending counter balanced and closes the
 * DocumentEditSession on every exit. Any other type takes a yubikit PIV session from an Outcome
 * and imports a private key, a certificate, or both into a slot. Any other type returns true when
 * it finishes and null when a check stops it early.
 */
package unnamed;

import android.graphics.Bitmap;

import com.cv.docscanner.cameraX.NewCameraXActivity;
import com.cv.bellafen.common.exceptions.DSException;
import com.cv.bellafen.editor.docscannereditor.ext.internal.cmp.states.model.enm.ColorOptionEnum;
import com.yubico.yubikit.core.application.BadResponseException;
import com.yubico.yubikit.piv.KeyType;
import com.yubico.yubikit.piv.PinPolicy;
import com.yubico.yubikit.piv.Slot;
import com.yubico.yubikit.piv.TouchPolicy;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.PrivateKey;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The fields are shared by both branches, so their meaning depends on taskType; a wrong
 * combination fails with ClassCastException in call().
 */
public final class CropFilterTask implements Callable {
    public final int taskType;
    public final Object owner;
    public final Serializable input;
    public final Object primary;
    public final Object secondary;
    public final Enum choice;
    public final Object closeable;

    public CropFilterTask(Object owner, Serializable input, Object primary, Object secondary, Enum choice, Object closeable, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.input = input;
        this.primary = primary;
        this.secondary = secondary;
        this.choice = choice;
        this.closeable = closeable;
    }

    @Override
    public final Object call() throws Exception {
        switch (taskType) {
            case 0:
                NewCameraXActivity activity = (NewCameraXActivity) owner;
                String imagePath = (String) input;
                CacheKey2 cacheKey = (CacheKey2) primary;
                FileDataModel document = (FileDataModel) secondary;
                ColorOptionEnum colorOption = (ColorOptionEnum) choice;
                DocumentEditSession scope = (DocumentEditSession) closeable;

                // Holding the activity's lock means tasks sharing one activity run their whole
                // image pipeline one at a time.
                synchronized (activity.lock) {
                    try {
                        long t0 = System.currentTimeMillis();
                        // The increment sits inside the try, so the finally block's decrement
                        // always pairs with it, even on the cancelled early return.
                        activity.pendingCount.incrementAndGet();

                        // A cancelled activity returns null without touching the image, but the
                        // finally block still decrements the counter and closes the scope.
                        if (activity.cancelled) return null;

                        // A missing file and a zero-length file are treated alike, so a
                        // half-written capture never reaches the decoder.
                        if (!new File(imagePath).exists() || new File(imagePath).length() == 0) {
                            throw new DSException("Unable to save cropped file.", true);
                        }
                        activity.runOnUiThread(new ActivityRunnable(activity, 2));

                        Bitmap frame = ImageLoader.loadBitmap(imagePath, ImageSettings.getSavedExportMode());

                        Bitmap cropped = null;
                        // Cropping needs exactly four points and a positive width and height; with
                        // three or five points, or a zero size, the whole frame goes on uncropped.
                        boolean hasCrop = cacheKey.cropPoints.size() == 4 && cacheKey.width > 0 && cacheKey.height > 0;

                        if (hasCrop) {
                            cropped = SpanUtil.cropBitmap(frame, cacheKey.cropPoints);
                            if (cropped == null) {
                                throw new DSException("Failed to apply crop to document", true);
                            }
                            // cropBitmap may return the same bitmap it was given; the source is
                            // recycled only when a new bitmap came back, so the one still in use
                            // is never freed.
                            if (cropped != frame) {
                                ActivityUtils.recycleQuietly(frame);
                            }
                            if (document != null) {
                                // A failure writing the cropped copy is only logged, so filtering
                                // and the main save still go ahead.
                                try {
                                    String outPath = ItemHolder.resolveFile(document).getPath();
                                    DocScannerUtils2.writeBitmap(cropped, outPath);
                                } catch (Exception e) {
                                    ErrorLogger.log(e);
                                }
                            }
                            frame = cropped;
                        }

                        // Only a positive rotation triggers a rotate; zero or a negative value
                        // leaves the frame as it is.
                        if (cacheKey.rotation > 0) {
                            Bitmap rotated = ImageLoader.rotate(frame, cacheKey.rotation);
                            frame = rotated;
                        }

                        Bitmap filtered = AppUtils.applyColorFilter(frame, colorOption, colorOption.getDocFilterConfig(), true);
                        if (filtered == null) {
                            throw new DSException("Failed to apply document filter", true);
                        }

                        File outFile = document.getFile();
                        CameraCaptureHelper.saveBitmap(filtered, outFile);

                        ActivityUtils.recycleQuietly(frame);
                        ActivityUtils.recycleQuietly(cropped);
                        ActivityUtils.recycleQuietly(filtered);

                        // filterApplied is set only after the filtered file has been saved.
                        document.filterApplied = colorOption.name();
                        // t0 is read after the lock is taken, so the stored time excludes waiting
                        // for the lock and is only updated when every step succeeded.
                        activity.lastProcessingTimeMs = System.currentTimeMillis() - t0;
                    } catch (Exception e) {
                        // Exceptions pass through unchanged; other throwables are wrapped below
                        throw e;
                    } catch (OutOfMemoryError e) {
                        // An out-of-memory error is wrapped and marked with flagged, unlike other
                        // non-Exception throwables, so callers can tell the two apart.
                        DSException wrapped = ErrorLogger.wrapException(e);
                        wrapped.flagged = true;
                        throw wrapped;
                    } catch (Throwable e) {
                        throw ErrorLogger.wrapException(e);
                    } finally {
                        activity.pendingCount.decrementAndGet();
                        // The session scope is closed on success, cancellation and every failure
                        // path.
                        scope.close();
                    }
                }
                return null;
            default:
                PrivateKey privateKey = (PrivateKey) input;
                Slot slot = (Slot) primary;
                PinPolicy pinPolicy = (PinPolicy) secondary;
                TouchPolicy touchPolicy = (TouchPolicy) choice;
                X509Certificate certificate = (X509Certificate) closeable;

                // getOrThrow either yields the PIV session or throws, so a failed connection ends
                // the task before any key or certificate is handled.
                com.yubico.yubikit.piv.e session = (com.yubico.yubikit.piv.e) ((Outcome) owner).getOrThrow();
                // Key import and certificate storage are independent; either input may be null and
                // that step is skipped.
                if (privateKey != null) {
                    KeyType keyType = KeyType.fromKey(privateKey);
                    FirmwareVersion version = session.b;
                    // Firmware whose major version is zero skips every capability call and FIPS
                    // check below.
                    if (version.major != 0) {
                        if (keyType == KeyType.ECCP384) {
                            session.b(com.yubico.yubikit.piv.e.d_3);
                        }
                        if (pinPolicy != PinPolicy.DEFAULT || touchPolicy != TouchPolicy.DEFAULT) {
                            session.b(com.yubico.yubikit.piv.e.e);
                            if (touchPolicy == TouchPolicy.CACHED) {
                                session.b(com.yubico.yubikit.piv.e.f);
                            }
                        }
                        // Firmware from 4.4.0 up to but not including 4.5.0 refuses RSA 1024 and
                        // PinPolicy.NEVER by returning null, which also skips the certificate
                        // step.
                        if (version.compareTo(4, 4, 0) >= 0 && version.compareTo(4, 5, 0) < 0) {
                            if (keyType == KeyType.RSA1024) {
                                Log2.i("RSA 1024 is not supported on YubiKey FIPS");
                                return null;
                            }
                            if (pinPolicy == PinPolicy.NEVER) {
                                Log2.i("PinPolicy.NEVER is not allowed on YubiKey FIPS");
                                return null;
                            }
                        }
                    }

                    com.yubico.yubikit.piv.b parameters = keyType.params;
                    LinkedHashMap<Integer, byte[]> data = new LinkedHashMap<>();
                    KeyType.Algorithm algorithm = parameters.a;
                    int bitLength = parameters.b;

                    switch (algorithm) {
                        case RSA:
                            List<BigInteger> components;
                            // A CRT key gives the eight values in the order n, e, d, p, q, dP, dQ,
                            // qInv, the same order the PKCS#8 path yields after its version is
                            // removed.
                            if (privateKey instanceof RSAPrivateCrtKey) {
                                RSAPrivateCrtKey crtKey = (RSAPrivateCrtKey) privateKey;
                                components = Arrays.asList(
                                        crtKey.getModulus(),
                                        crtKey.getPublicExponent(),
                                        crtKey.getPrivateExponent(),
                                        crtKey.getPrimeP(),
                                        crtKey.getPrimeQ(),
                                        crtKey.getPrimeExponentP(),
                                        crtKey.getPrimeExponentQ(),
                                        crtKey.getCrtCoefficient()
                                );
                            } else if ("PKCS#8".equals(privateKey.getFormat())) {
                                byte[] pkcs8 = privateKey.getEncoded();
                                try {
                                    // The DER steps take the outer SEQUENCE (tag 48), the OCTET
                                    // STRING (tag 4) inside it, and the RSAPrivateKey SEQUENCE in
                                    // that, then read each INTEGER as a BigInteger.
                                    byte[] topTlv = TlvCodec.unpackValue(48, pkcs8);
                                    byte[] octetString = TlvCodec.decodeTlvMap(topTlv).get(4);
                                    byte[] payload = TlvCodec.decodeTlvMap(octetString).get(48);
                                    List<TlvElement> parts = new ArrayList<>();
                                    for (ByteBuffer buf = ByteBuffer.wrap(payload); buf.hasRemaining(); ) {
                                        parts.add(TlvElement.parse(buf));
                                    }
                                    components = new ArrayList<>();
                                    for (TlvElement part : parts) {
                                        byte[] raw = part.encoded;
                                        int off = part.valueOffset;
                                        components.add(new BigInteger(Arrays.copyOfRange(raw, off, off + part.length)));
                                    }
                                    // The first INTEGER is the PKCS#1 version; removing it aligns
                                    // the list with the CRT order, and any version other than 0 is
                                    // rejected.
                                    BigInteger keyVersion = components.remove(0);
                                    if (keyVersion.intValue() != 0) {
                                        throw new UnsupportedEncodingException("Expected value 0");
                                    }
                                } catch (BadResponseException e2) {
                                    throw new UnsupportedEncodingException(e2.getMessage());
                                }
                            } else {
                                throw new UnsupportedEncodingException("Unsupported private key encoding");
                            }
                            // Only the public exponent 65537 (0x10001) is accepted;
                            // components.get(1) is e in both paths.
                            if (components.get(1).intValue() != 0x10001) {
                                throw new UnsupportedEncodingException("Unsupported RSA public exponent");
                            }
                            // len is half the modulus length in bytes, e.g. bitLength 2048 gives
                            // 2048 / 8 / 2 = 128. It is passed with each of the five values p, q,
                            // dP, dQ and qInv, at indices 3 to 7.
                            int len = bitLength / 8 / 2;
                            data.put(1, com.yubico.yubikit.piv.e.k(len, components.get(3)));
                            data.put(2, com.yubico.yubikit.piv.e.k(len, components.get(4)));
                            data.put(3, com.yubico.yubikit.piv.e.k(len, components.get(5)));
                            data.put(4, com.yubico.yubikit.piv.e.k(len, components.get(6)));
                            data.put(5, com.yubico.yubikit.piv.e.k(len, components.get(7)));
                            break;

                        case EC:
                            ECPrivateKey ecKey = (ECPrivateKey) privateKey;
                            BigInteger scalar = ecKey.getS();
                            // The EC private scalar is passed with the full key length in bytes,
                            // e.g. bitLength 384 gives 48.
                            data.put(6, com.yubico.yubikit.piv.e.k(bitLength / 8, scalar));
                            break;
                    }

                    // Policy entries are added only when non-default, so a default policy leaves
                    // them out of the encoded map.
                    if (pinPolicy != PinPolicy.DEFAULT) {
                        data.put(170, new byte[]{(byte) pinPolicy.value});
                    }
                    if (touchPolicy != TouchPolicy.DEFAULT) {
                        data.put(171, new byte[]{(byte) touchPolicy.value});
                    }

                    CommandChannel cmd = session.a;
                    byte ktByte = (byte) keyType.value;
                    int slotVal = slot.value;
                    byte[] encoded = TlvCodec.encodeTlvMap(data);
                    // The key map, in insertion order, is TLV-encoded and sent as one command with
                    // the key-type byte and the slot value.
                    cmd.send(new SmartCardCommand(-2, encoded, ktByte, slotVal));
                }

                if (certificate != null) {
                    byte[] derEncoded;
                    try {
                        // If the certificate cannot be DER-encoded, the error is reported and null
                        // returned, even if a key was already imported above.
                        derEncoded = certificate.getEncoded();
                    } catch (CertificateEncodingException e3) {
                        ErrorReporter.report("Failed to get encoded version of certificate", e3);
                        return null;
                    }
                    LinkedHashMap<Integer, byte[]> certTlv = new LinkedHashMap<>();
                    certTlv.put(112, derEncoded);
                    certTlv.put(113, new byte[1]);
                    certTlv.put(254, null);
                    // The certificate TLV goes to the slot's object id; it is built in the order
                    // the puts add its entries.
                    session.D(slot.objectId, TlvCodec.encodeTlvMap(certTlv));
                }
                // True is returned also when both the key and the certificate were null.
                return true;
        }
    }
}
