/*
 * Declares an empty class that holds no fields or behavior.
 */
package melraria.haiyunyihao.features.shiphangqing.bean;

public class HangqingBean {
}
