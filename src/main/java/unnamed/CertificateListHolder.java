/*
 * Wraps an ASN.1 collection and reads its elements as AttributeTypeAndValue entries, one at a time
 * or all at once.
 */
package unnamed;

public final class CertificateListHolder extends AbstractKey
{
    public AsnCollection info;

    @Override
    public final AsnPrimitive provide()
    {
        return info;
    }

    public final AttributeTypeAndValue getFirstCertificate()
    {
        // An empty collection yields null rather than an exception.
        if (info.elements.length == 0)
        {
            return null;
        }

        return AttributeTypeAndValue.getInstance2(info.elements[0]);
    }

    public final AttributeTypeAndValue[] getCertificates()
    {
        AsnCollection info = this.info;
        AttributeTypeAndValue[] arr = new AttributeTypeAndValue[info.elements.length];

        // Every element is converted in order, so the array has the same length as the collection.
        for (int i = 0; i != arr.length; i++)
        {
            arr[i] = AttributeTypeAndValue.getInstance2(info.elements[i]);
        }

        return arr;
    }
}
