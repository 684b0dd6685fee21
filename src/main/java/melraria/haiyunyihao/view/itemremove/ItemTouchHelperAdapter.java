package melraria.haiyunyihao.view.itemremove;

/**
 * Implementations update their own data so the list stays in step with each move or delete.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item is moved.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition   The resolved position of the moved item.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item is deleted.
     *
     * @param position The position of the deleted item.
     */
    void onItemDelete(int position);

}
