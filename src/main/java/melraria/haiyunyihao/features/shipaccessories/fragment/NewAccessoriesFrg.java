package melraria.haiyunyihao.features.shipaccessories.fragment;

/**
 * Lists new accessories: the used-accessories list, filter and search, requesting with usedAndNew "1".
 */
public class NewAccessoriesFrg extends UsedAccessoriesFrg {

    public NewAccessoriesFrg() {
        usedAndNew = "1";
    }
}
