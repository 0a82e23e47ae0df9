// Library cases of ReportFileFilter that no app code reaches (not compiled).
            case 0:
                return CrashlyticsReportPersistence.a(dir, name);
            case 1:
                return CrashlyticsReportPersistence.b(dir, name);
