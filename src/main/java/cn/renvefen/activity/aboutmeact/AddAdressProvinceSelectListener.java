package cn.renvefen.activity.aboutmeact;

import android.view.View;
import android.widget.AdapterView;

import cn.renvefen.activity.adress.AddressEntry;

/**
 * Choosing a province rebuilds both lower spinners from the code of the chosen entry.
 */
final class AddAdressProvinceSelectListener implements AdapterView.OnItemSelectedListener {
    final AddAdressAct addAdress;

    AddAdressProvinceSelectListener(AddAdressAct act) {
        addAdress = act;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int position, long id) {
        addAdress.selectedProvince = ((AddressEntry) adapterview.getItemAtPosition(position)).getLabel();
        String parent = ((AddressEntry) adapterview.getItemAtPosition(position)).getCode();
        // The city and district spinners are both reset from the province code, so an earlier
        // city choice cannot survive a province change.
        addAdress.initCitySpinner(parent);
        addAdress.initDistrictSpinner(parent);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterview) {
    }
}
