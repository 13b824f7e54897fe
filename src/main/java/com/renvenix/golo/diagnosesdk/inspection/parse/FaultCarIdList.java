/*
 * Maps a vehicle make string to a small integer make code by case-insensitive lookup, folding
 * related names and regional variants onto one shared code; any name that is not listed yields 0.
 */
package com.renvenix.golo.diagnosesdk.inspection.parse;

public class FaultCarIdList {
	
	/**
	 * Walks the chain from top to bottom and stops at the first case-insensitive match. The names
	 * are all distinct, so their order does not change the result. For example, "audi" and "Skoda"
	 * both give 6, "GZHONDA" gives 13 and "Tesla" falls through to 0. A null name throws
	 * NullPointerException at the first comparison, because equalsIgnoreCase is called on the
	 * argument.
	 */
	public static int getCarId(String carname) {
		int carid = 0;

		if (carname.equalsIgnoreCase("FORD")) { //福特
			carid = 1;
		}else if (carname.equalsIgnoreCase("CHANGANFORD")) {//福特成安
			carid = 1;
		}else if (carname.equalsIgnoreCase("AUSTFORD")) {//福特澳大利亚
			carid = 1;
		}else if (carname.equalsIgnoreCase("EUROFORD")) {//福特欧洲
			carid = 1;
		}else if (carname.equalsIgnoreCase("GM")) {//通用汽车
			carid = 2;
		}else if (carname.equalsIgnoreCase("CHRYSLER")) {//克莱斯勒
			carid = 3;
		}else if (carname.equalsIgnoreCase("BENZ")) {//奔驰
			carid = 4;
		}else if (carname.equalsIgnoreCase("SMART")) {//BENZ
			carid = 4;
		}else if (carname.equalsIgnoreCase("SPRINTER")) {//BENZ
			carid = 4;
		}else if (carname.equalsIgnoreCase("BENZNAPA")) {//BENZ
			carid = 4;
		}else if (carname.equalsIgnoreCase("BMW")) {
			carid = 5;
		}else if (carname.equalsIgnoreCase("HCBMW")) {
			carid = 5;
		}else if (carname.equalsIgnoreCase("MINI")) {
			carid = 5;
		}else if (carname.equalsIgnoreCase("VW")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("AUDI")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("SHVW")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("YQVW")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("SEAT")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("SKODA")) {//大众
			carid = 6;
		}else if (carname.equalsIgnoreCase("PORSCHE")) {
			carid = 7;
		}else if (carname.equalsIgnoreCase("JAGUAR")) {
			carid = 8;
		}else if (carname.equalsIgnoreCase("VOLVO")) {
			carid = 9;
		}else if (carname.equalsIgnoreCase("OPEL")) {//欧宝
			carid = 10;
		}else if (carname.equalsIgnoreCase("GMSA")) {//通用南美
			carid = 10;
		}else if (carname.equalsIgnoreCase("SAAB")) {
			carid = 11;
		}else if (carname.equalsIgnoreCase("TOYOTA")) {
			carid = 12;
		}else if (carname.equalsIgnoreCase("HONDA")) {
			carid = 13;
		}else if (carname.equalsIgnoreCase("GZHONDA")) {
			carid = 13;
		}else if (carname.equalsIgnoreCase("DFHONDA")) {
			carid = 13;
		}else if (carname.equalsIgnoreCase("ACURA")) {
			carid = 13;
		}else if (carname.equalsIgnoreCase("NISSAN")) {
			carid = 14;
		}else if (carname.equalsIgnoreCase("INFINITI")) {
			carid = 14;
		}else if (carname.equalsIgnoreCase("DFNISSAN")) {
			carid = 14;
		}else if (carname.equalsIgnoreCase("MITSUBISHI")) {
			carid = 15;
		}else if (carname.equalsIgnoreCase("MAZDA")) {
			carid = 16;
		}else if (carname.equalsIgnoreCase("YQMAZDA")) {
			carid = 16;
		}
		else if (carname.equalsIgnoreCase("SUBARU")) { //斯巴鲁
			carid = 17;
		}
		else if (carname.equalsIgnoreCase("SUZUKI")) { //铃木汽车
			carid = 18;
		}else if (carname.equalsIgnoreCase("ISUZU")) { //五十铃
			carid = 19;
		}else if (carname.equalsIgnoreCase("HYUNDAI")) { //现代
			carid = 20;
		}else if (carname.equalsIgnoreCase("KIA")) { //起亚
			carid = 21;
		} else if (carname.equalsIgnoreCase("LAND_ROVER")) { //路虎
			carid = 22;
		}else if (carname.equalsIgnoreCase("LEXUS")) { //雷克萨斯
			carid = 23;
		}else if (carname.equalsIgnoreCase("CTROEN")) { //雪铁龙
			carid = 24;
		}else if (carname.equalsIgnoreCase("ROVER")) {
			carid = 25;
		}else if (carname.equalsIgnoreCase("CITROEN")) { //雪铁龙
			carid = 26;
		}else if (carname.equalsIgnoreCase("FUKANG")) { //雪铁龙
			carid = 26;
		}else if (carname.equalsIgnoreCase("DAEWOO")) { //大宇
			carid = 27;
		}else if (carname.equalsIgnoreCase("DAIHATSU")) { //大发汽车
			carid = 28;
		}else if (carname.equalsIgnoreCase("FIAT")) { //菲亚特
			carid = 29;
		}else if (carname.equalsIgnoreCase("PEUGEOT")) {//标致
			carid = 0;
		}else if (carname.equalsIgnoreCase("DFPEUGEOT")) {//标致
			carid = 0;
		}
		return carid;
	}
}
