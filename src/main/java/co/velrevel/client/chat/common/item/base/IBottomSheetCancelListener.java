package co.velrevel.client.chat.common.item.base;

/**
 * A screen that hosts bottom sheets the user can cancel.
 */
public interface IBottomSheetCancelListener {
}
