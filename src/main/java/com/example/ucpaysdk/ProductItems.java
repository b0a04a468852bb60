/*
 * Static product catalogue kept as three parallel arrays of 20 entries each, where index i of
 * PayPrductId, ProductName and MoneyAmount describes one product. getIndex maps an id to that
 * index; for example "gempack_7000" gives 1, name "7000钻石" and amount "24.00".
 */
package com.example.ucpaysdk;

/**
 * 用于获取商品的信息
 */
public class ProductItems {
	
	public static String PayAppName="超级步兵";//游戏名称
	
	/**
	 * Amounts are two-decimal strings that PayManager passes unchanged as order_amount.
	 */
	public static String[] MoneyAmount={
		"10.00",
		"24.00",
		"38.00",
		"68.00",
		"75.00",
		"88.00",
		"76.00",
		"66.00",
		"55.00",
		"48.00",
		"38.00",
		"32.00",
		"35.00",
		"35.00",
		"35.00",
		"35.00",
		"28.00",
		"20.00",
		"20.00",
		"20.00"};//价格
	/**
	 * Reordering, adding or removing an entry here requires the same change in the other two
	 * arrays, or names and prices shift.
	 */
	public static String[] PayPrductId={
		"gempack_2500",
		"gempack_7000",
		"gempack_15000",
		"gempack_50000",
		"noads",
		"com.rappidstudios.simulatorbattlephysics.unlockcombo_eight",
		"unlockCombo_SpartanSentinelSamuraiFireDragonMinigunRhinoGuardian",
		"unlockCombo_SpartanSentinelSamuraiFireDragonMinigunRhino",
		"unlockCombo_SpartanSentinelSamuraiFireDragonMinigun",
		"unlockCombo_SpartanSentinelSamuraiFireDragon",
		"unlockCombo_SpartanSentinelSamurai",
		"unlockCombo_SpartanSentinel",
		"unlockWolf",
		"unlockGuardian",
		"unlockRhino",
		"unlockFireDragon",
		"unlockMinigun",
		"unlockSamurai",
		"unlockSentinel",
		"unlockSpartan",
		};//商品id
	public static String[] ProductName={
		"2500钻石",
		"7000钻石",
		"15000钻石",
		"50000钻石",
		"70000钻石",
		"8x组合",
		"7x组合",
		"6x组合",
		"5x组合",
		"4x组合",
		"3x组合",
		"2x组合",
		"狼骑兵",
		"守护者",
		"犀牛骑士",
		"火龙",
		"加特林侍卫",
		"武士",
		"哨兵",
		"斯巴达勇士"
		};//商品prductName
	/**
	 * 根据商品id返回其下标, 未找到时返回999
	 */
	public static int getIndex(String id)
	{
		// 999 is kept when nothing matches; matching uses equals, so it is exact and
		// case-sensitive, the first match wins, and a null id throws NullPointerException.
		int inx=999;
		for(int i=0;i<PayPrductId.length;i++)
		{
			if(id.equals(PayPrductId[i]))
			{
				inx=i;
				break;
			}
		}
		return inx;
	}
}
