/*
 * Routes one apply call to one of several unrelated operations, chosen by the integer kind fixed
 * at construction and performed on the stored target. The kind also fixes which types the target
 * and input must have, since each branch casts both without checking. The status and format
 * branches report a numeric code with text to the target's reporter sink before throwing. One
 * branch hashes the installed package file when no value is given, and the default branch records
 * the input in the target's store.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public final class DispatchFunction implements Transformer {

   /**
    * Kinds 0 to 4 have their own branches; any other value, including negatives, reaches the
    * default branch.
    */
   public final int kind;
   public final Object target;


   public DispatchFunction(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object apply(Object input) {
      int kind = this.kind;
      // Starts empty so that kind 4 returns an empty string when the package file is missing or
      // unreadable.
      String result = "";
      Object target = this.target;
      switch(kind) {
      case 0:
         InputConverter converter = (InputConverter)target;
         ads_mobile_sdk.ConversionInput conversionInput = (ads_mobile_sdk.ConversionInput)input;
         return converter.convert(conversionInput);
      case 1:
         ads_mobile_sdk.StatusValidator validator = (ads_mobile_sdk.StatusValidator)target;
         ads_mobile_sdk.StatusResponse response = (ads_mobile_sdk.StatusResponse)input;
         ads_mobile_sdk.EventReporter statusReporter = validator.reporter;
         int ordinal = response.status().ordinal();
         // Ordinals 1 and 2 fail both tests and fall through to return the response unchanged; 0
         // and 4 to 11 take the else branch.
         if(ordinal != 0 && ordinal != 4 && ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8 && ordinal != 9 && ordinal != 10 && ordinal != 11) {
            if(ordinal != 1 && ordinal != 2) {
               // Ordinal 3 reports code 1003 with the status code text, then throws the
               // failed-status exception.
               if(ordinal == 3) {
                  ads_mobile_sdk.EventId failedEventId = ads_mobile_sdk.EventId.EVENT_ID_UNSPECIFIED;
                  StringBuilder failedBuilder = new StringBuilder();
                  String failedMessage = TextJoiner.join(response.status().code, "", failedBuilder);
                  statusReporter.sink.report(1003, -1L, failedMessage, null);
                  throw new ads_mobile_sdk.FailedStatusException(StringConcat.concat("r: ", response.status().code));
               }

               // After 0 to 11, only 12 is handled, so any other ordinal throws this error.
               if(ordinal != 12) {
                  throw new IncompatibleClassChangeError();
               }

               ads_mobile_sdk.EventId rejectedEventId = ads_mobile_sdk.EventId.EVENT_ID_UNSPECIFIED;
               StringBuilder rejectedBuilder = new StringBuilder();
               String rejectedMessage = TextJoiner.join(response.status().code, "", rejectedBuilder);
               statusReporter.sink.report(1004, -1L, rejectedMessage, null);
               throw new ads_mobile_sdk.RejectedStatusException(StringConcat.concat("r: ", response.status().code));
            }
         } else {
            // Shares report code 1004 with ordinal 12 but throws a different exception type.
            ads_mobile_sdk.EventId unexpectedEventId = ads_mobile_sdk.EventId.EVENT_ID_UNSPECIFIED;
            StringBuilder unexpectedBuilder = new StringBuilder();
            String unexpectedMessage = TextJoiner.join(response.status().code, "", unexpectedBuilder);
            statusReporter.sink.report(1004, -1L, unexpectedMessage, null);
            throw new ads_mobile_sdk.UnexpectedStatusException(StringConcat.concat("r: ", response.status().code));
         }

         return response;
      case 2:
         CachedResult cached = (CachedResult)target;
         // The cast only admits null, so kind 2 returns the target whatever call is made.
         Void ignored = (Void)input;
         return cached;
      case 3:
         ads_mobile_sdk.FormatValidator formatValidator = (ads_mobile_sdk.FormatValidator)target;
         ads_mobile_sdk.FormatType formatType = (ads_mobile_sdk.FormatType)input;
         Pattern pattern = ads_mobile_sdk.FormatPatterns.PATTERN;
         int formatOrdinal = formatType.ordinal();
         // Ordinals 1 to 5 pass and yield 0; ordinal 0 or anything above 5 reports 15203 with the
         // constant's name and throws.
         if(formatOrdinal != 1 && formatOrdinal != 2 && formatOrdinal != 3 && formatOrdinal != 4 && formatOrdinal != 5) {
            ads_mobile_sdk.EventReporter formatReporter = formatValidator.reporter;
            ads_mobile_sdk.EventId formatEventId = ads_mobile_sdk.EventId.EVENT_ID_UNSPECIFIED;
            formatReporter.sink.report(15203, -1L, formatType.name(), null);
            throw new ads_mobile_sdk.UnsupportedFormatException();
         }
         return 0;
      case 4:
         ads_mobile_sdk.PackageHasher hasher = (ads_mobile_sdk.PackageHasher)target;
         String value = (String)input;
         // Without a given value, the hash of the installed package file is used instead
         if(StringChecks.isNullOrEmpty(value)) {
            String resourcePath = hasher.context.getPackageResourcePath();
            File packageFile = new File(resourcePath);
            if(!packageFile.exists() || !packageFile.canRead()) {
               return result;
            }

            try (FileInputStream stream = new FileInputStream(packageFile)) {
               // Reads in 16 KiB chunks, and the digest is given only the count actually read, so
               // a short final chunk adds no stale bytes.
               byte[] buffer = new byte[16384];
               MessageDigest digest = MessageDigest.getInstance("SHA256");

               for (int read = stream.read(buffer); read != -1; read = stream.read(buffer)) {
                  digest.update(buffer, 0, read);
               }

               result = ByteEncoding.DEFAULT.configured().encode(digest.digest());
            } catch (UnsupportedOperationException | IOException | NoSuchAlgorithmException e) {
               // Any read, digest or encoding failure gives an empty string instead of an
               // exception.
               return "";
            }
         } else {
            result = value;
         }

         return result;
      default:
         ads_mobile_sdk.ResultStore store = (ads_mobile_sdk.ResultStore)target;
         CachedResult stored = (CachedResult)input;
         // Replaces the store's previous value, and the same object is returned to the caller.
         store.latest.set(stored);
         return stored;
      }
   }
}
