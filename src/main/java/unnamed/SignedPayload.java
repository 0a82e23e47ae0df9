/*
 * Reads a three-element ASN.1 sequence made of to-be-signed data, an algorithm and a signature bit
 * string, and writes it back in the same order. parseFrom either reuses a ready CertificateInfo or
 * builds one field by field from a nested sequence. In that nested sequence an optional leading
 * version integer shifts every later index by the offset v. Size and tag errors are reported
 * through Failures.throwWithValue or CoroutineErrors.raise, and the method then returns null.
 * provide encodes the three fields in the order parseFrom reads them.
 */
package unnamed;

public final class SignedPayload extends AbstractKey {
    public CertificateInfo tbsData;
    public OptionalSequence algorithm;
    public BitString signature;

    /**
     * Returns null after reporting whenever a size check or tag check fails anywhere in the nested
     * parse.
     */
    public static SignedPayload parseFrom(AsnPrimitive primitive) {
// 1. Convert the primitive to a wrapper sequence.
        AsnSequence rawSequence = AsnSequence.getInstance(primitive);
        SignedPayload result = new SignedPayload();
        int sequenceSize = rawSequence.size();
        // Any element count other than three falls through to the size report at the end of the
        // method.
        if (sequenceSize == 3) {
// 2. Parse the first element into a to-be-signed payload.
            AsnEncodable primitiveData = rawSequence.getObjectAt(0);
            // A null first element leaves tbsData null, but the algorithm and the signature are
            // still read.
            if (primitiveData instanceof CertificateInfo) {
                result.tbsData = (CertificateInfo) primitiveData;
            } else if (primitiveData != null) {
                AsnSequence unwrapped = AsnSequence.getInstance(primitiveData);
                CertificateInfo sequence = new CertificateInfo();
                sequenceSize = unwrapped.size();
                // Six fixed fields, holder through attributes, plus an optional leading version
                // and optional trailing elements give the accepted range of 6 to 9.
                if (sequenceSize >= 6 && sequenceSize <= 9) {
                    int v = 0;
                    AsnInteger version;
                    // A leading integer is the version and sets v to 1. Otherwise the version
                    // defaults to 0 and v stays 0. For example, a 7-element sequence that starts
                    // with an integer reads the holder at index 1 and the attributes at index 6.
                    if (unwrapped.getObjectAt(0) instanceof AsnInteger) {
                        AsnInteger parsedVersion = AsnInteger.getInstance(unwrapped.getObjectAt(0));
                        v = 0 + 1;
                        version = parsedVersion;
                    } else {
                        version = new AsnInteger(0L);
                    }
                    sequence.version = version;
                    AsnEncodable p = unwrapped.getObjectAt(v);
                    UniversalType sequenceType = AsnSequence.TYPE;
                    Holder holder;
                    // The holder may arrive as a ready Holder, a single tagged choice, a plain
                    // sequence of tagged parts, or null.
                    if (p instanceof Holder) {
                        holder = (Holder) p;
                    } else if (p instanceof TaggedObject) {
                        TaggedObject obj = TaggedObject.getInstance(p);
                        Holder hoder = new Holder();
                        hoder.version = 1;
                        // Tag 0 reads key info and tag 1 reads a name list, both with explicit
                        // tagging; any other tag is reported.
                        switch (obj.tagNo) {
                            case 0:
                                hoder.keyInfo = PublicKeyInfo2.getInstance(obj, true);
                                break;
                            case 1:
                                hoder.entityNames = new NameList((AsnSequence) sequenceType.fromTagged(obj, true));
                                break;
                            default:
                                CoroutineErrors.raise("unknown tag in Holder");
                                return null;
                        }

                        // A holder in the single tagged form is always left with version 0.
                        hoder.version = 0;
                        holder = hoder;
                    } else if (p != null) {
                        AsnSequence seq = AsnSequence.getInstance(p);
                        Holder hoder = new Holder();
                        hoder.version = 1;
                        // The sequence form allows at most three parts. Each part is read with
                        // implicit tagging, and a repeated tag overwrites the earlier value.
                        if (seq.size() > 3) {
                            Failures.throwWithValue(seq.size(), "Bad sequence size: ");
                            return null;
                        }

                        for(int i = 0; i != seq.size(); ++i) {
                            TaggedObject tagged = TaggedObject.getInstance(seq.getObjectAt(i));
                            switch (tagged.tagNo) {
                                case 0:
                                    hoder.keyInfo = PublicKeyInfo2.getInstance(tagged, false);
                                    break;
                                case 1:
                                    hoder.entityNames = new NameList((AsnSequence) sequenceType.fromTagged(tagged, false));
                                    break;
                                case 2:
                                    hoder.digestInfo = ObjectDigest.getInstance(tagged);
                                    break;
                                default:
                                    CoroutineErrors.raise("unknown tag in Holder");
                                    return null;
                            }
                        }

                        hoder.version = 1;
                        holder = hoder;
                    } else {
                        holder = null;
                    }

                    sequence.holder = holder;
                    // The issuer follows the holder at v+1. A null value or a ready
                    // ParameterHolder is assigned directly, and other forms are wrapped.
                    AsnEncodable issuerObject = unwrapped.getObjectAt(v + 1);
                    ParameterHolder issuer;
                    if (issuerObject != null && !(issuerObject instanceof ParameterHolder)) {
                        if (issuerObject instanceof IssuerForm) {
                            IssuerForm form = IssuerForm.getInstance((AbstractKey) issuerObject);
                            issuer = new ParameterHolder(form);
                        } else if (issuerObject instanceof NameList) {
                            NameList names = (NameList) issuerObject;
                            issuer = new ParameterHolder(names);
                        } else if (issuerObject instanceof TaggedObject) {
                            IssuerForm form = IssuerForm.getInstance((AsnSequence) sequenceType.fromTagged((TaggedObject) issuerObject, false));
                            issuer = new ParameterHolder(form);
                        } else {
                            // Anything not matched above must be a sequence, which is read as a
                            // name list.
                            if (!(issuerObject instanceof AsnSequence)) {
                                CoroutineErrors.raise("unknown object in factory: " + issuerObject.getClass().getName());
                                return null;
                            }

                            NameList names = NameList.getInstance(issuerObject);
                            issuer = new ParameterHolder(names);
                        }
                    } else {
                        issuer = (ParameterHolder) issuerObject;
                    }

                    sequence.issuer = issuer;
                    // The algorithm and the serial number take the next two slots, v+2 and v+3.
                    sequence.signatureAlgorithm = OptionalSequence.getInstance(unwrapped.getObjectAt(v + 2));
                    sequence.serialNumber = AsnInteger.getInstance(unwrapped.getObjectAt(v + 3));
                    AsnEncodable validityObject = unwrapped.getObjectAt(v + 4);
                    ValidityPeriod validity;
                    if (validityObject instanceof ValidityPeriod) {
                        validity = (ValidityPeriod) validityObject;
                    } else if (validityObject != null) {
                        AsnSequence periodSequence = AsnSequence.getInstance(validityObject);
                        ValidityPeriod period = new ValidityPeriod();
                        // A validity given as a sequence must hold exactly two times, notBefore
                        // then notAfter.
                        if (periodSequence.size() != 2) {
                            Failures.throwWithValue(periodSequence.size(), "Bad sequence size: ");
                            return null;
                        }

                        period.notBefore = AsnTime.getInstance(periodSequence.getObjectAt(0));
                        period.notAfter = AsnTime.getInstance(periodSequence.getObjectAt(1));
                        validity = period;
                    } else {
                        validity = null;
                    }

                    sequence.validity = validity;
                    sequence.attributes = AsnSequence.getInstance(unwrapped.getObjectAt(v + 5));
                    // Skipping the six fixed fields points the loop at the first optional trailing
                    // element; with a version present, v becomes 7.
                    v += 6;

                    // A BitString sets uniqueId, and a sequence or Extensions sets extensions.
                    // Later matches overwrite earlier ones, and other types are ignored.
                    for(int i = v; i < unwrapped.size(); ++i) {
                        AsnEncodable element = unwrapped.getObjectAt(i);
                        if (element instanceof BitString) {
                            sequence.uniqueId = BitString.getInstance(unwrapped.getObjectAt(i));
                        } else if (element instanceof AsnSequence || element instanceof Extensions) {
                            sequence.extensions = Extensions.getInstance(unwrapped.getObjectAt(i));
                        }
                    }

                } else {
                    // This reports nested sequences with fewer than 6 or more than 9 elements.
                    Failures.throwWithValue(unwrapped.size(), "Bad sequence size: ");
                    return null;
                }
                result.tbsData = sequence;
            }
            // The algorithm and the signature are read from outer indices 1 and 2, however tbsData
            // was obtained.
            result.algorithm = OptionalSequence.getInstance(rawSequence.getObjectAt(1));
            result.signature = BitString.getInstance(rawSequence.getObjectAt(2));
            return result;
        }
        Failures.throwWithValue(rawSequence.size(), "Bad sequence size: ");
        return null;
    }


    @Override
    public final AsnPrimitive provide() {
        // Capacity 3 matches the three fields, added in the same order parseFrom reads them.
        EncodableVector vector = new EncodableVector(3);
        vector.add(this.tbsData);
        vector.add(this.algorithm);
        vector.add(this.signature);
        DefiniteSequence encoded = new DefiniteSequence(vector, 0);
        encoded.encodedLength = -1;
        return encoded;
    }
}
