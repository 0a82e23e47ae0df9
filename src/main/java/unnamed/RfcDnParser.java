package unnamed;

import javax.security.auth.x500.X500Principal;

public final class RfcDnParser {

    public final String dn;
    public char[] chars;
    public final int length;
    public int marker;
    public int pos;
    public int tokenStart;
    public int keyEnd;

    public RfcDnParser(X500Principal x500Principal) {
        this.dn = x500Principal.getName("RFC2253");
        this.length = this.dn.length();
        this.chars = this.dn.toCharArray();
    }

    public final int hexByte(int i) {
        if (i + 1 >= this.length) {
            ErrorHelper.throwIllegalState(this.dn, "Malformed DN: ");
            return 0;
        }
        char c = this.chars[i];
        if (c < 48 || c > 57) {
            if (c < 97 || c > 102) {
                if (c < 65 || c > 70) {
                    ErrorHelper.throwIllegalState(this.dn, "Malformed DN: ");
                    return 0;
                } else {
                    c = (char) (c - 55);
                }
            } else {
                c = (char) (c - 87);
            }
        } else {
            c = (char) (c - 48);
        }
        char c2 = this.chars[i + 1];
        if (c2 < 48 || c2 > 57) {
            if (c2 < 97 || c2 > 102) {
                if (c2 < 65 || c2 > 70) {
                    ErrorHelper.throwIllegalState(this.dn, "Malformed DN: ");
                    return 0;
                } else {
                    c2 = (char) (c2 - 55);
                }
            } else {
                c2 = (char) (c2 - 87);
            }
        } else {
            c2 = (char) (c2 - 48);
        }
        return (c << '\u0004') + c2;
    }

    public final char readChar() {
        this.pos++;
        if (this.pos == this.length) {
            ErrorReporter.throwIllegalState(this.dn, "Unexpected end of DN: ");
            return '\u0000';
        }
        char c = this.chars[this.pos];
        switch (c) {
            case ' ':
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                return c;
            default:
                int hexByte = hexByte(this.pos);
                this.pos++;
                if (hexByte < 128) {
                    return (char) hexByte;
                }
                if (hexByte < 192 || hexByte > 247) {
                    return '?';
                }
                int i;
                if (hexByte <= 223) {
                    i = 1;
                    hexByte &= 31;
                } else if (hexByte <= 239) {
                    i = 2;
                    hexByte &= 15;
                } else {
                    i = 3;
                    hexByte &= 7;
                }
                for (int i2 = 0; i2 < i; i2++) {
                    this.pos++;
                    if (this.pos == this.length || this.chars[this.pos] != '\\') {
                        return '?';
                    }
                    this.pos++;
                    int hexByte2 = hexByte(this.pos);
                    this.pos++;
                    if ((hexByte2 & 192) != 128) {
                        return '?';
                    }
                    hexByte = (hexByte << 6) + (hexByte2 & 63);
                }
                return (char) hexByte;
        }
    }

    public final String nextKey() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.tokenStart = this.pos;
        this.pos++;
        while (this.pos < this.length) {
            char c = this.chars[this.pos];
            if (c == '=' || c == ' ') {
                break;
            }
            this.pos++;
        }
        if (this.pos < this.length) {
            this.keyEnd = this.pos;
            if (this.chars[this.keyEnd] == ' ') {
                while (this.pos < this.length) {
                    char c2 = this.chars[this.pos];
                    if (c2 == '=' || c2 != ' ') {
                        break;
                    }
                    this.pos++;
                }
                if (this.chars[this.pos] != '=' || this.pos == this.length) {
                    ErrorHelper.throwIllegalState(this.dn, "Unexpected end of DN: ");
                    return null;
                }
            }
            this.pos++;
            while (this.pos < this.length && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            // Drops an "OID." prefix from the key.
            if (!(this.keyEnd - this.tokenStart <= 4 || this.chars[this.tokenStart + 3] != '.' || ((this.chars[this.tokenStart] != 'O' && this.chars[this.tokenStart] != 'o') || ((this.chars[this.tokenStart + 1] != 'I' && this.chars[this.tokenStart + 1] != 'i') || ((this.chars[this.tokenStart + 2] != 'D' && this.chars[this.tokenStart + 2] != 'd') || (this.tokenStart = this.tokenStart + 4) == 0))))) {
            }
            return new String(this.chars, this.tokenStart, this.keyEnd - this.tokenStart);
        }
        ErrorHelper.throwIllegalState(this.dn, "Unexpected end of DN: ");
        return null;
    }
}
