// Library cases of SwitchSupplier that no app code reaches (not compiled).
   /**
    * The argument is not used; this constructor always selects 20.
    */
   public SwitchSupplier(SingletonSerializer object) {
      this.selector = 20;
   }


// Kind 22, which nothing constructs: the remote-config loader by source. RemoteConfigAccess builds the
// config the app reads; the loader classes and ModuleAppConfig.cloudflareConfig exist in no file.
         case 22: {
            Source source = RemoteConfigAccess.defaultSource;
            // Only the CLOUDFLARE and FIREBASE sources yield a loader; any other source is
            // reported and null is returned.
            switch (source) {
               case CLOUDFLARE:
                  // Throws NullPointerException when the Cloudflare config is absent.
                  result = new CloudflareConfigLoader(Objects.requireNonNull(ModuleAppConfig.cloudflareConfig));
                  break;
               case FIREBASE:
                  result = FirebaseConfigLoader.INSTANCE;
                  break;
               default:
                  BranchErrors.unexpectedBranch();
                  break;
            }
            return result;
         }
