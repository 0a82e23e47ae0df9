// Library cases of SortKeyExtractor that no app code reaches (not compiled).

            case 11:
                /**
                 * Cases 11 and 12 keep nothing of the input beyond its type cast and yield a new
                 * counter starting at 0.
                 */
                input = (ads_mobile_sdk.a83) input;
                result = new AtomicInteger(0);
                break;

            case 12:
                input = (ads_mobile_sdk.a83) input;
                result = new AtomicInteger(0);
                break;

            /**
             * Cases 0 and 1 pass the input as an object array, so any non-array input throws
             * ClassCastException here.
             */
            case 0:
                result = AbstractBase64UrlEncoder.a((Object[]) input);
                break;

            case 1:
                result = AbstractBase64UrlEncoder.b((Object[]) input);
                break;

            case 2:
                result = AbstractEncodableBitStringDataType.a(input);
                break;

            case 9:
                result = ((JsonName) input).toString();
                break;

            case 10:
                result = Sections.a((Integer) input);
                break;

            /**
             * Any unlisted key yields a new empty concurrent map; its place above cases 7 and 8
             * does not change which label a key jumps to.
             */
            default:
                input = (ads_mobile_sdk.m6) input;
                result = new ConcurrentHashMap();
                break;

            case 7:
                result = ((PdfString) input).value;
                break;
            case 8:
                result = ((FinalText) input).text;
                break;
