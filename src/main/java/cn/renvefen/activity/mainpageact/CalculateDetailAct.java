/*
 * Shows how a winning number is worked out from the cached calculate data, in three record lists
 * and three text steps: sum, remainder and result. onCreate injects the views. It then fills the
 * three bean lists and the step texts from AppCache.getCalculate(), but only when that data and
 * its after list are present. Last, initView wraps each list in a CalculateDetailListAdapter. The
 * texts are set before the adapters, and nothing here reloads them later.
 */
package cn.renvefen.activity.mainpageact;

import android.os.Bundle;
import android.widget.TextView;

import cn.renvefen.activity.BaseActivity;
import cn.renvefen.activity.R;
import cn.renvefen.activity.adapter.CalculateDetailListAdapter;
import cn.renvefen.activity.app.AppCache;
import cn.renvefen.activity.bean.CalculateBaseBean;
import cn.renvefen.activity.bean.CalculateBean;
import cn.renvefen.activity.widget.MyListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class CalculateDetailAct extends BaseActivity {
	@ViewInject(R.id.calculate_pre_list)
	MyListView preList;
	
	@ViewInject(R.id.calculate_mid_list)
	MyListView midList;
	
	@ViewInject(R.id.calculate_last_list)
	MyListView lastList;
	
	// the information of deadLine
	@ViewInject(R.id.calcu_deadline)
	TextView deadlineText;
	
	// txt of second step
	@ViewInject(R.id.calcu_get_mode)
	TextView getModeText;
	
	// txt of third step
	@ViewInject(R.id.calcu_get_result)
	TextView getResultText;
	
	// txt of first step
	@ViewInject(R.id.calcu_get_sum)
	TextView getSumText;
	
	CalculateDetailListAdapter preAdapter;
	
	CalculateDetailListAdapter midAdapter;
	
	CalculateDetailListAdapter lastAdapter;
	
	// the list shown in the top list
	public List<CalculateBean> preCalculateBeans;
	
	// the first 100 records of the before list
	public List<CalculateBean> midCalculateBeans;
	
	// records 100 to 105 of the before list
	public List<CalculateBean> afterCalculateBeans;

	@Override
	public void initView() {
		// Each adapter gets its own list and a distinct mode value of 1, 2 or 3.
		preAdapter = new CalculateDetailListAdapter(this, preCalculateBeans, 1);
		midAdapter = new CalculateDetailListAdapter(this, midCalculateBeans, 2);
		lastAdapter = new CalculateDetailListAdapter(this, afterCalculateBeans, 3);
		
		lastList.setAdapter(lastAdapter);
		midList.setAdapter(midAdapter);
		preList.setAdapter(preAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculate_detail);
		ViewUtils.inject(this);
		
		CalculateBaseBean calculateBaseBean = AppCache.getCalculate();
		if (calculateBaseBean != null && calculateBaseBean.getAfter() != null) {
			// The top list shows the after records. The middle and bottom lists split the before
			// records into indices 0-99 and 100-104, so before must hold at least 105 entries;
			// subList returns views backed by that list, not copies.
			preCalculateBeans = calculateBaseBean.getAfter();
			midCalculateBeans = calculateBaseBean.getBefore().subList(0, 100);
			afterCalculateBeans = calculateBaseBean.getBefore().subList(100, 105);
			this.setDeadLineText(calculateBaseBean.getDeadline());
			this.setGetSum(calculateBaseBean.getSum() + "");
			this.setGetMode(calculateBaseBean.getSum() + "", calculateBaseBean.getPrice() + "", calculateBaseBean.getYu() + "");
			// The literal 1000001 is passed as the time argument, so the third step reads
			// remainder + 1000001 = win code.
			this.setGetResult("1000001", calculateBaseBean.getYu() + "", calculateBaseBean.getWinCode());
		}
		
		initView();
	}
	
	public void setDeadLineText(String deadline) {
		deadlineText.setText("截止揭晓时间["+deadline+"]");
	}
	
	/**
	 * the second step
	 * @param sum
	 * @param people
	 * @param num
	 */
	public void setGetMode(String sum, String people, String num) {
		// Builds a line of the form sum % people = num. The sum is labelled as the total of the
		// time values of the 100 records above, and people as the total participations this goods
		// needs.
		getModeText.setText("2、取余：" + sum + "(上面100条云购记录时间取值之和)"
	                      + "%" + people + "(本商品总需参与人次)" + "=" + num);
	}
	
	/**
	 * the third step
	 * @param time
	 * @param num
	 * @param winCode
	 */
	public void setGetResult(String time, String num, String winCode) {
		getResultText.setText("3、结果：" + num + "(余数)" + "+" + time + "=" + winCode);
	}
	
	/**
	 * the first step
	 * @param sum
	 */
	public void setGetSum(String sum) {
		getSumText.setText("1、求和：" + sum + "(上面100条云购记录时间取值之和)");
	}

}
