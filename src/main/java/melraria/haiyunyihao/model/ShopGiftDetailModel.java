/*
 * Declares no fields or methods, so instances carry no data.
 */
package melraria.haiyunyihao.model;

public class ShopGiftDetailModel {
}
