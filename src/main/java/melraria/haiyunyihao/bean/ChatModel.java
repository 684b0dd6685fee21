/*
 * Empty class with no fields, methods or behavior.
 */
package melraria.haiyunyihao.bean;

public class ChatModel {
}
