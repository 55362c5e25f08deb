/*
 * Keeps the label of the chosen district on the address form, so the submit click can read it.
 */
package cn.renvefen.activity.aboutmeact;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.adress.AddressEntry;

final class AddAdressDistrictSelectListener implements AdapterView.OnItemSelectedListener {
    final AddAdressAct addAdress;

    AddAdressDistrictSelectListener(AddAdressAct act) {
        addAdress = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        // Only the label is stored; no spinner sits below the district, so nothing else is
        // rebuilt.
        addAdress.selectedDistrict = ((AddressEntry) adapterview.getItemAtPosition(position)).getLabel();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
