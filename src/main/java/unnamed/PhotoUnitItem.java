package unnamed;

/**
 * One passport photo unit, a row of passport_photo_unit, named after a PassportUnitEnum constant.
 */
public class PhotoUnitItem {
    public String name;

    public PhotoUnitItem() {
    }

    public PhotoUnitItem(String name) {
        this.name = name;
    }
}
