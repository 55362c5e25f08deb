package cn.renvefen.activity.aboutmeact;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.adress.AddressEntry;

/**
 * Choosing a city stores its label and rebuilds only the district spinner, using the code of the
 * chosen entry.
 */
final class AddAdressCitySelectListener implements AdapterView.OnItemSelectedListener {
    final AddAdressAct addAdress;

    AddAdressCitySelectListener(AddAdressAct act) {
        addAdress = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        addAdress.selectedCity = ((AddressEntry) adapterview.getItemAtPosition(position)).getLabel();
        String parent = ((AddressEntry) adapterview.getItemAtPosition(position)).getCode();
        addAdress.initDistrictSpinner(parent);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
