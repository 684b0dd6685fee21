/*
 * Declares an empty class with no fields or methods at all.
 */
package melraria.haiyunyihao.model;

public class BannerNoDetails {
}
