/*
 * Stores two constant attribute id arrays, of two and seven entries, for reading styled
 * attributes.
 */
package unnamed;

/**
 * Attribute id arrays used when reading styled attributes.
 */
public abstract class ThemeAttrIds {

  public static final int[] primaryAttrIds =
      new int[] {
        2130969283,
        2130969742
      };

  public static final int[] secondaryAttrIds =
      new int[] {
        16842931,
        2130969299,
        2130969300,
        2130969301,
        2130969350,
        2130969360,
        2130969361
      };
}
