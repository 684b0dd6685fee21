/*
 * Holds two string code constants, one for success and one for empty.
 */
package melraria.haiyunyihao.network;

public class HttpCode {
	public static final String SUCCESS = "200";
	public static final String EMPTY = "0050";
}
