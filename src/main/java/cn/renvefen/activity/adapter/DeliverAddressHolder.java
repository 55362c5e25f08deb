/*
 * Caches the default-address check box and the name and address texts of one delivery-address row.
 * Only the adapter is set by the constructor.
 */
package cn.renvefen.activity.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class DeliverAddressHolder {
   final DeliverAdressAdapter adapter;
   CheckBox defaultCheckBox;
   TextView nameText;
   TextView addressText;

   DeliverAddressHolder(DeliverAdressAdapter deliverAdp) {
      adapter = deliverAdp;
   }
}
