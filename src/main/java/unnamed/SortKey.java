package unnamed;

public final class SortKey implements Comparable {

  /**
   * 0 = yalnız anahtar, 1 = anahtar ve uzun değer.
   */
  public int kind;

  /**
   * Elemanları sıralamak ve eşitlik için kullanılan değer.
   */
  public int key;

  /**
   * Sınır değeri: yalnız anahtarla oluşturulunca 65535, uzun değerle oluşturulunca 0.
   */
  public int limit;

  /**
   * 8 bayt büyüklüğündeki uzun değer.
   */
  public long longValue;

  /**
   * Yalnız anahtarla oluşturur.
   *
   * @param key sıralama anahtarı.
   */
  public SortKey(int key) {
    this.kind = 0;
    this.longValue = 0L;
    this.key = key;
    this.limit = 65535;
  }

  /**
   * Anahtar ve uzun değerle oluşturur.
   *
   * @param key sıralama anahtarı.
   * @param longValue uzun değer.
   */
  public SortKey(int key, long longValue) {
    this.kind = 1;
    this.longValue = longValue;
    this.key = key;
    this.limit = 0;
  }

  /**
   * Orders by key alone; equals and hashCode also use only key, so kind, limit and longValue never
   * affect sorting or equality.
   */
  @Override
  public final int compareTo(Object obj) {
    var other = (SortKey) obj;
    return Integer.compare(this.key, other.key);
  }

  /**
   * Eşitlik kontrolü
   *
   * @param obj kontrol edilecek SortKey sınıfı.
   * @return true eğerki objeler eşitse, false eğerki objeler eşit değilse
   */
  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof SortKey)) {
      return false;
    }
    var other = (SortKey) obj;
    return this.key == other.key;
  }

  @Override
  public final int hashCode() {
    return key;
  }

  /**
   * Leaves every field 0, so limit is 0 here, unlike SortKey(int), which sets 65535.
   */
  public SortKey() {}

}
