/*
 * Collects a new delivery address using cascading province, city and district spinners filled from
 * a local SQLite database through AddressDbHelper. initView fills only the province spinner;
 * initCitySpinner and initDistrictSpinner take a parent code and fill the next spinner the same
 * way, each attaching the next level's select listener. Every load opens its own helper and
 * database, reads rows into AddressEntry objects, closes both and hands the list to a new
 * MyAdapter. Saving is delegated to AddAdressSubmitListener.
 */
package cn.renvefen.activity.aboutmeact;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adress.AddressDbHelper;
import cn.renvefen.activity.adress.AddressEntry;
import cn.renvefen.activity.adress.MyAdapter;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AddAdressAct extends BaseActivity
{

    @ViewInject(R.id.mSp1)
    Spinner provinceSpinner;
    @ViewInject(R.id.mSp2)
    Spinner citySpinner;
    @ViewInject(R.id.mSp3)
    Spinner districtSpinner;
    @ViewInject(R.id.add_adress_save)
    Button saveButton;
    @ViewInject(R.id.add_adress_name)
    EditText nameEdit;
    @ViewInject(R.id.add_adress_phonenum)
    EditText phoneEdit;
    @ViewInject(R.id.add_adress_postalnum)
    EditText postalEdit;
    @ViewInject(R.id.add_adress_detail)
    EditText detailEdit;
    @ViewInject(R.id.add_adress_is_set_default)
    CheckBox defaultCheckBox;
    @ViewInject(R.id.addadress_progress)
    ProgressBar progressBar;

    /**
     * Reassigned on every spinner load, so these two fields only refer to the latest connection,
     * which is already closed when the load returns.
     */
    private AddressDbHelper addressHelper;
    private SQLiteDatabase db;

    String selectedProvince = null;
    String selectedCity = null;
    String selectedDistrict = null;

    Handler handler;

    public AddAdressAct()
    {
        selectedProvince = null;
        selectedCity = null;
        selectedDistrict = null;
        // The handler is created at construction time, before onCreate and before any view is
        // injected.
        handler = new AddAddressHandler(this);
    }

    public void initData()
    {
        super.initData();
    }

    public void initProvinceSpinner()
    {
        addressHelper = new AddressDbHelper(this);
        addressHelper.open();
        db = addressHelper.getDatabase();
        List<AddressEntry> all = new ArrayList<AddressEntry>();
        Cursor cursor = null;
        String code;
        String name;
        AddressEntry entry;
        try {
            // Column 2 holds the name as GBK-encoded bytes and is decoded below; the "code" column
            // becomes the entry code used to query the next level.
            cursor = db.rawQuery( "select * from province", null );
            // With one row, moveToFirst lands on it, isLast is true at once and only the code
            // after the loop adds it; with three rows the loop adds two and the tail adds the
            // third.
            cursor.moveToFirst();
            while (!cursor.isLast())
            {
                code = cursor.getString( cursor.getColumnIndex("code") );
                // The charset-name String constructor can throw UnsupportedEncodingException,
                // which the catch below absorbs like any other exception.
                name = new String(cursor.getBlob(2), "gbk");
                entry = new AddressEntry();
                entry.setLabel(name);
                entry.setCode(code);
                all.add(entry);
                cursor.moveToNext();
            }

            // the loop stops on the last row, which is read here
            code = cursor.getString( cursor.getColumnIndex("code") );
            name = new String(cursor.getBlob(2), "gbk");
            entry = new AddressEntry();
            entry.setLabel(name);
            entry.setCode(code);
            all.add(entry);
        }
        catch (Exception exception)
        {
        }

        // Cleanup runs after the try, so rows read before an exception still reach the adapter and
        // the list may be partial or empty.
        if (cursor != null) cursor.close();
        addressHelper.close();
        db.close();
        MyAdapter adapter = new MyAdapter(this, all);
        provinceSpinner.setAdapter(adapter);
        // The listener is attached after setAdapter so it is present for selections on the new
        // entries.
        provinceSpinner.setOnItemSelectedListener( new AddAdressProvinceSelectListener(this) );
    }

    public void initCitySpinner(String provinceCode)
    {
        addressHelper = new AddressDbHelper(this);
        addressHelper.open();
        db = addressHelper.getDatabase();
        List<AddressEntry> all;
        Cursor cursor = null;
        String code;
        String name;
        AddressEntry entry;

        all = new ArrayList<AddressEntry>();
        try {
            // The ? placeholder binds provinceCode as an argument; a code with no matching rows
            // leaves the adapter with an empty list.
            cursor = db.rawQuery("select * from city where pcode=?", new String[] { provinceCode });
            cursor.moveToFirst();
            while (!cursor.isLast())
            {
                code = cursor.getString( cursor.getColumnIndex("code") );
                name = new String(cursor.getBlob(2), "gbk");
                entry = new AddressEntry();
                entry.setLabel(name);
                entry.setCode(code);
                all.add(entry);
                cursor.moveToNext();
            }

            // the loop stops on the last row, which is read here
            code = cursor.getString( cursor.getColumnIndex("code") );
            name = new String(cursor.getBlob(2), "gbk");
            entry = new AddressEntry();
            entry.setLabel(name);
            entry.setCode(code);
            all.add(entry);

        } catch (Exception exception) {

        }

        if (cursor != null) cursor.close();
        addressHelper.close();
        db.close();
        MyAdapter adapter = new MyAdapter(this, all);
        // Setting a new adapter replaces the previous province's cities in the spinner.
        citySpinner.setAdapter(adapter);
        citySpinner.setOnItemSelectedListener(new AddAdressCitySelectListener(this));
    }

    public void initDistrictSpinner(String cityCode)
    {
        addressHelper = new AddressDbHelper(this);
        addressHelper.open();
        db = addressHelper.getDatabase();
        List<AddressEntry> all;
        Cursor cursor = null;
        String code;
        String name;
        AddressEntry entry;

        all = new ArrayList<AddressEntry>();
        try {
            // Same pattern with cityCode bound to pcode in the district table.
            cursor = db.rawQuery("select * from district where pcode=?", new String[] { cityCode });
            cursor.moveToFirst();
            while (!cursor.isLast())
            {
                code = cursor.getString(cursor.getColumnIndex("code"));
                name = new String(cursor.getBlob(2), "gbk");
                entry = new AddressEntry();
                entry.setLabel(name);
                entry.setCode(code);
                all.add(entry);
                cursor.moveToNext();
            }

            // the loop stops on the last row, which is read here
            code = cursor.getString( cursor.getColumnIndex("code") );
            name = new String(cursor.getBlob(2), "gbk");
            entry = new AddressEntry();
            entry.setLabel(name);
            entry.setCode(code);
            all.add(entry);

        }
        catch (Exception exception)
        {
        }
        if (cursor != null) cursor.close();
        addressHelper.close();
        db.close();
        MyAdapter adapter = new MyAdapter(this, all);
        // Each call replaces the previous district entries with those of the given city.
        districtSpinner.setAdapter(adapter);
        districtSpinner.setOnItemSelectedListener(new AddAdressDistrictSelectListener(this));
    }

    public void initView()
    {
        super.initView();
        provinceSpinner.setPrompt("省");
        citySpinner.setPrompt("市");
        districtSpinner.setPrompt("区/县");
        // Only provinces load at start; the city and district spinners stay empty until their init
        // methods run.
        initProvinceSpinner();
        saveButton.setOnClickListener(new AddAdressSubmitListener(this));
    }

    /**
     * True when s is non-null and non-empty, false for null or "".
     */
    public boolean isNotBlank(String s)
    {
        // Only null and "" count as blank; a string of spaces returns true.
        if ((s == null) || (s.equals("")))
            return false;
        else
            return true;
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.addadressact);
        // inject fills the @ViewInject fields, so it must follow setContentView and precede
        // initView, which uses the spinners and the button.
        ViewUtils.inject(this);
        initData();
        initView();
    }
}
