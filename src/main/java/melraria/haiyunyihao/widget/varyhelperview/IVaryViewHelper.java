package melraria.haiyunyihao.widget.varyhelperview;

import android.content.Context;
import android.view.View;

/**
 * Swaps the content for a loading, empty or error layout, and restoreView brings the original
 * content back.
 */
public interface IVaryViewHelper
{

	/**
	 * 获取加载失败、空数据和加载中提示显示的View
	 */
	public View getView();

	/**
	 * @param layoutId 加载失败、空数据和加载中提示布局ID
	 */
	public View inflate(int layoutId);

	public Context getContext();

	/**
	 * 显示视图
	 * @param view 加载失败、空数据和加载中提示布局
	 */
	public void showLayout(View view);

	/**
	 * 恢复视图
	 */
	public void restoreView();

	/**
	 * 获取当前视图
	 */
	public View getCurrentLayout();

}
