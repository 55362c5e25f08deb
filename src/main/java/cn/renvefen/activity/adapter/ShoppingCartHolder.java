/*
 * Caches the views of one cart row: check box, image, name, limit text, quantity field and the
 * add, reduce and delete buttons. ShoppingCartQuantityIncrementListener writes new counts into
 * quantityEdit.
 */
package cn.renvefen.activity.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public final class ShoppingCartHolder {
    final ShoppingCartAdapter adapter;
    CheckBox checkBox;
    ImageView addButton;
    ImageView goodsImage;
    TextView goodsNameText;
    TextView limitText;
    EditText quantityEdit;
    ImageView reduceButton;
    ImageView deleteButton;
    public ShoppingCartHolder(ShoppingCartAdapter shoppingCartAdp){
        adapter=shoppingCartAdp;
    }
}
