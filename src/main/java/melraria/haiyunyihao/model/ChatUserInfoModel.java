/*
 * Declares an empty class that carries no fields or methods.
 */
package melraria.haiyunyihao.model;

public class ChatUserInfoModel {
}
