/*
 * Opens the add-address form from the delivery address list and closes the list; after a
 * successful save the form starts a new list screen.
 */
package cn.renvefen.activity.aboutmeact;

import android.content.Intent;
import android.view.View;

final class DeliverAdressAddClickListener
    implements android.view.View.OnClickListener
{

    final DeliverAdressAct deliverAdress;

    DeliverAdressAddClickListener(DeliverAdressAct act)
    {
    	deliverAdress= act;
    }

 

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(deliverAdress, AddAdressAct.class);
		deliverAdress.startActivity(intent);
		deliverAdress.finish();
	}

}
