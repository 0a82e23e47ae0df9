package unnamed;

public class CategoryOptions {
    /**
     * Both the lower- and upper-case key spellings are listed for this field.
     */
    @tb9(value = "category", alternate = {"Category"})
    @jy3
    public String category;
}
