// library cases of SwitchSupplier that no app code reaches; kept out of the build
   /**
    * The argument is not used; this constructor always selects 20.
    */
   public SwitchSupplier(SingletonSerializer object) {
      this.selector = 20;
   }

