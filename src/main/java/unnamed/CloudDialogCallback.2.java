// library cases of CloudDialogCallback that no app code reaches (WorkManager's no-backup database factory, ResultMapper role; app code builds it only as a dialog button callback); not compiled.
    @Override
    public SupportDatabase map(ChipSelectionController data) {
        String databaseName = (String) data.store;
        EntryListener helper = (EntryListener) data.helper;

        // A null or empty database name is rejected with an IllegalArgumentException message.
        if (databaseName != null && databaseName.length() != 0) {
            return new NoBackupDatabaseConfig(this.context, databaseName, helper, true, true);
        }

        ErrorUtils.throwIllegalArgument("Must set a non-null database name to a configuration that uses the no backup directory.");
        return null;
    }
