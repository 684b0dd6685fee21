/*
 * Builds a city picker dialog from province, city and area lists, in three-column or two-column
 * form. Each call returns a new picker titled 选择城市, with no wrap-around and the first item of
 * every column preselected.
 */
package melraria.haiyunyihao.address;

import android.content.Context;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class ChooseCityUtil {

    public static OptionsPickerView initPickView(Context context, ArrayList<AreaBean> options1Items,
                                                 final ArrayList<ArrayList<AreaBean>> options2Items, final ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items) {
        OptionsPickerView pvOptions = new OptionsPickerView<>(context);

        // The lists must line up by index: options2Items.get(i) holds the cities of province i and
        // options3Items.get(i).get(j) the areas of city j, as CityUtils builds them.
        pvOptions.setPicker(options1Items, options2Items, options3Items, true);//添加数据源
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0, 0);
        return pvOptions;
    }

    public static OptionsPickerView initPickView(Context context, ArrayList<AreaBean> options1Items,
                                                 final ArrayList<ArrayList<AreaBean>> options2Items) {
        OptionsPickerView pvOptions = new OptionsPickerView<>(context);

        pvOptions.setPicker(options1Items, options2Items, true);//添加数据源
        pvOptions.setTitle("选择城市");
        pvOptions.setCyclic(false, false, false);
        // Only two indices are preselected because this form fills only the province and city
        // columns.
        pvOptions.setSelectOptions(0, 0);
        return pvOptions;
    }


}
