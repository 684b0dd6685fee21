package melraria.haiyunyihao.widget.dynamicgrid;

public interface DynamicGridAdapterInterface {

	public int getColumnCount();

	/**
	 * Inform the Adapter about item movement, so that you can change the order
	 * of your data
	 * 
	 * @param oldPosition
	 *            the original position of the item
	 * @param newPosition
	 *            the current position of the item
	 */
	public void reorderItems(int oldPosition, int newPosition);

	/**
	 * Returning false for a position keeps that item from being reordered.
	 */
	public boolean canReorder(int position);

}
