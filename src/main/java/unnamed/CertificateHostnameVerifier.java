/*
 * Checks a TLS host name against the leaf peer certificate. verify takes the first peer
 * certificate and calls matchesCertificate, which routes IP-looking hosts to exact matching
 * against iPAddress alternative names and all other hosts to dNSName entries through
 * matchesDomainPattern. For the CN step it parses the subject distinguished name in place with
 * RfcDnParser and uses the first CN value. Malformed or truncated DNs make the host fail.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Verifies a host name against the subject alternative names of the peer certificate,
 * falling back to the subject's common name when no DNS names are present.
 */
public final class CertificateHostnameVerifier implements HostnameVerifier {
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  /**
   * Matches either text with a colon followed by hex digits, colons and dots (IPv6 style) or text
   * made only of digits and dots (IPv4 style). Such hosts never go through wildcard or CN
   * matching.
   */
  public static final Pattern ipAddressPattern =
      Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

  /**
   * Collects the string value of each alternative-name entry whose numeric type tag equals type,
   * skipping null entries, entries with fewer than two elements and entries with a null type. A
   * certificate without the extension, or one that fails to parse, yields an empty list.
   */
  public static List getSubjectAltNames(X509Certificate certificate, int type) {
    List result = new ArrayList<>();
    try {
      Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
      if (subjectAltNames == null) {
        return Collections.emptyList();
      }
      for (List subjectAltName : subjectAltNames) {
        if (subjectAltName == null) continue;
        if (subjectAltName.size() < 2) continue;
        Integer altNameType = (Integer) subjectAltName.get(0);
        if (altNameType == null) continue;
        if (altNameType == type) {
          String altName = (String) subjectAltName.get(1);
          if (altName != null) result.add(altName);
        }
      }
      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  public static boolean matchesCertificate(String host, X509Certificate certificate) {
    // IP hosts match only iPAddress entries, compared ignoring case, with no wildcard and no CN
    // fallback.
    if (ipAddressPattern.matcher(host).matches()) {
      // subject alternative name type 7: iPAddress
      List altNames = getSubjectAltNames(certificate, 7);
      int i = 0;
      int size = altNames.size();
      while (i < size) {
        if (host.equalsIgnoreCase((String) altNames.get(i)))
          return true;
        i++;
      }
      return false;
    }
    // The host is lower-cased with Locale.US so the comparison does not depend on the default
    // locale.
    String canonicalName = host.toLowerCase(Locale.US);
    // subject alternative name type 2: dNSName
    List altNames = getSubjectAltNames(certificate, 2);
    // hasDns becomes true as soon as one dNSName entry exists, even if it does not match, and that
    // blocks the CN path below.
    boolean hasDns = false;
    int i = 0;
    int altNamesSize = altNames.size();
    while (i < altNamesSize) {
      hasDns = true;
      if (matchesDomainPattern(canonicalName, (String) altNames.get(i)))
        return true;
      i++;
    }
    if (hasDns) {
      return false;
    }
    X500Principal principal = certificate.getSubjectX500Principal();
    RfcDnParser parser = new RfcDnParser(principal);
    // The parser cursors are reset and the DN is copied into a char array, because value parsing
    // rewrites escaped characters in place in chars.
    parser.pos = 0;
    parser.tokenStart = 0;
    parser.keyEnd = 0;
    parser.marker = 0;
    String dn = parser.dn;
    parser.chars = dn.toCharArray();
    String attributeType = parser.nextKey();
    String cn = null;
    // Walks the attribute=value pairs in DN order. Each pass reads one value at pos and stops at
    // the first attribute whose type is cn; otherwise it expects a separator and reads the next
    // key.
    if (attributeType != null) {
      while (true) {
        int length = parser.length;
        if (parser.pos == length) {
          break;
        }
        char ch = parser.chars[parser.pos];
        String result1;
        // For a quoted value, characters up to the closing quote are copied down to keyEnd, with
        // escapes resolved through readChar, and spaces after the quote are skipped. Reaching the
        // end of the DN first fails the match.
        if (ch == '"') {
          // quoted value
          parser.pos++;
          parser.tokenStart = parser.pos;
          parser.keyEnd = parser.pos;
          while (true) {
            if (parser.pos == length) {
              CoroutineErrors.report("Unexpected end of DN: ".concat(dn));
              return false;
            }
            char[] chars = parser.chars;
            char current = chars[parser.pos];
            if (current == '"') {
              parser.pos++;
              while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                parser.pos++;
              }
              result1 = new String(parser.chars, parser.tokenStart,
                  parser.keyEnd - parser.tokenStart);
              break;
            }
            int keyEnd = parser.keyEnd;
            if (current == '\\') {
              chars[keyEnd] = parser.readChar();
            } else {
              chars[keyEnd] = current;
            }
            parser.pos++;
            parser.keyEnd++;
          }
        } else if (ch == '#') {
          // hex-encoded value
          if (parser.pos + 4 >= length) {
            CoroutineErrors.report("Unexpected end of DN: ".concat(dn));
            return false;
          }
          parser.tokenStart = parser.pos;
          parser.pos++;
          while (true) {
            int position = parser.pos;
            if (position != length) {
              char[] chars = parser.chars;
              int hexChar = chars[position];
              if (hexChar != '+' && hexChar != ',' && hexChar != ';') {
                if (hexChar == ' ') {
                  parser.keyEnd = position;
                  parser.pos++;
                  while (parser.pos < length && parser.chars[parser.pos] == ' ') {
                    parser.pos++;
                  }
                  break;
                }
                if (hexChar >= 'A' && hexChar <= 'F') {
                  chars[position] = (char) (hexChar + 32);
                }
                parser.pos++;
                continue;
              }
            }
            parser.keyEnd = position;
            break;
          }

          int hexLen = parser.keyEnd - parser.tokenStart;
          // hexLen counts the '#', so an even number of digits gives an odd length: "#0a1b" has
          // length 5 and passes, while "#0a1b2" (length 6) fails.
          if ((hexLen < 5) || ((hexLen & 1) == 0)) {
            CoroutineErrors.report("Unexpected end of DN: ".concat(dn));
            return false;
          }
          byte[] encoded = new byte[hexLen / 2];
          for (int j = 0, p = parser.tokenStart + 1; j < encoded.length; j++) {
            encoded[j] = (byte) parser.hexByte(p);
            p += 2;
          }
          result1 = new String(parser.chars, parser.tokenStart, hexLen);
        } else if (ch != '+' && ch != ',' && ch != ';') {
          parser.tokenStart = parser.pos;
          parser.keyEnd = parser.pos;
          while (true) {
            char[] chars = parser.chars;
            if (parser.pos >= length) {
              // the end of the string is reached
              result1 = new String(chars, parser.tokenStart,
                  parser.keyEnd - parser.tokenStart);
              break;
            }
            char current = chars[parser.pos];
            if (current != ' ') {
              if (current == '\\') {
                chars[parser.keyEnd++] = parser.readChar();
                parser.pos++;
                continue;
              }
              if (current != ';' && current != '+' && current != ',') {
                chars[parser.keyEnd++] = current;
                parser.pos++;
                continue;
              }
              // it is the end of current RDN
              result1 = new String(chars, parser.tokenStart,
                  parser.keyEnd - parser.tokenStart);
              break;
            }
            // marker remembers where a run of spaces began, and the spaces are copied. If the run
            // reaches a separator or the end, the value is cut at marker, so "ab  ," yields "ab"
            // while "a b" keeps its inner space.
            parser.marker = parser.keyEnd;
            parser.pos++;
            chars[parser.keyEnd++] = ' ';
            while (parser.pos < length && parser.chars[parser.pos] == ' ') {
              parser.chars[parser.keyEnd++] = ' ';
              parser.pos++;
            }
            if ((parser.pos == length) || (parser.chars[parser.pos] == ',') ||
                (parser.chars[parser.pos] == '+') || (parser.chars[parser.pos] == ';')) {
              // trailing spaces are not part of the value
              result1 = new String(parser.chars, parser.tokenStart,
                  parser.marker - parser.tokenStart);
              break;
            }
          }
        } else {
          // A separator right at pos means an empty value.
          result1 = "";
        }
        // The type match ignores case, and the first CN wins even if a later RDN holds another.
        if ("cn".equalsIgnoreCase(attributeType)) {
          cn = result1;
          break;
        }
        if (parser.pos >= length) {
          break;
        }
        char separator = parser.chars[parser.pos];
        // Anything other than a separator after a value means a malformed DN; it is reported
        // through CoroutineErrors and the host counts as not matching.
        if (separator != ',' && separator != ';' && separator != '+') {
          CoroutineErrors.report("Malformed DN: ".concat(dn));
          return false;
        }
        parser.pos++;
        attributeType = parser.nextKey();
        if (attributeType == null) {
          CoroutineErrors.report("Malformed DN: ".concat(dn));
          return false;
        }
      }
    }
    // If no CN was found, there is no match.
    return cn != null && matchesDomainPattern(canonicalName, cn);
  }

  public static boolean matchesDomainPattern(String domain, String rule) {
    // An empty name, a leading dot or a trailing double dot on either side is rejected at once.
    if (domain == null || domain.length() == 0
      || domain.startsWith(".") || domain.endsWith("..")
      || rule == null || rule.length() == 0
      || rule.startsWith(".") || rule.endsWith("..")) {
      return false;
    }
    // Both sides get a trailing dot so absolute and relative forms compare equal: "a.b" matches
    // "a.b.".
    if (!domain.endsWith(".")) {
      domain += ".";
    }
    if (!rule.endsWith(".")) {
      rule += ".";
    }
    rule = rule.toLowerCase(Locale.US);
    // Only a single leading "*." wildcard is honoured; a '*' in any other position fails.
    if (rule.contains("*")) {
      if (rule.startsWith("*.") && rule.indexOf('*', 1) == -1
        && domain.length() >= rule.length() && !"*.".equals(rule)) {
        rule = rule.substring(1);
        if (domain.endsWith(rule)) {
          // The wildcard covers exactly one label. With rule "*.a.b", domain "x.a.b." leaves index
          // 1 with no dot before it, so it matches. Domain "y.x.a.b." leaves index 3 with a dot at
          // position 1, so it fails.
          int index = domain.length() - rule.length();
          return index <= 0 || domain.lastIndexOf('.', index - 1) == -1;
        }
        return false;
      }
      return false;
    }
    return domain.equals(rule);
  }

  @Override public final boolean verify(String hostname, SSLSession session) {
    boolean verified = false;
    try {
      // Only the first (leaf) certificate is checked. An SSLException from getPeerCertificates
      // leaves verified false.
      X509Certificate x509Certificate = (X509Certificate) session.getPeerCertificates()[0];

      verified = matchesCertificate(hostname, x509Certificate);
    } catch (SSLException e) {
    }
    return verified;
  }
}
