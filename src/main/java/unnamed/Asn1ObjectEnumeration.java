/*
 * Adapts a pull-style ASN.1 reader to java.util.Enumeration by keeping one object of lookahead.
 * hasMoreElements checks the buffered object, and nextElement returns it after reading the next
 * one.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1ParsingException;

public final class Asn1ObjectEnumeration implements Enumeration {
   public Asn1ObjectReader parser;
   /**
    * Lookahead slot where null means exhausted. Unless it is set before first use, the enumeration
    * reports no elements.
    */
   public AsnPrimitive nextObject;
   public final AsnPrimitive readNextObject() {
      try {
         // lets the catch below see IOExceptions that readObject throws undeclared
         if (false) {
            throw (IOException) null;
         }
         return this.parser.readObject();
      } catch (IOException e) {
         // Enumeration methods cannot throw checked exceptions, so read failures are rethrown
         // unchecked with the cause kept.
         throw new ASN1ParsingException("malformed ASN.1: " + e, e);
      }
   }
   @Override
   public boolean hasMoreElements() {
      return this.nextObject != null;
   }
   @Override
   public Object nextElement() {
      AsnPrimitive current = this.nextObject;
      if (current != null) {
         // Reads the next object before returning, so hasMoreElements is accurate on the next
         // call.
         this.nextObject = this.readNextObject();
         return current;
      } else {
         CollectionErrors.throwNoSuchElement();
         return null;
      }
   }

}
