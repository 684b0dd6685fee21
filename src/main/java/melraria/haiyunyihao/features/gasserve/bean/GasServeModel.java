/*
 * Empty class that declares no fields or methods.
 */
package melraria.haiyunyihao.features.gasserve.bean;

public class GasServeModel {
}
