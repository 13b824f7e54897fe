/*
 * Translates this module's layout resource ids into their generated binding classes for the data
 * binding runtime. getDataBinder turns the R.layout id into a small local id through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that id, checks that the root view's tag names
 * exactly the expected folder and file, and constructs the matching binding. Ids the table does
 * not know return null, so a merging mapper can ask the next module. getLayoutId runs the reverse
 * path from tag text to resource id, and convertBrIdToString turns a BR index into a property
 * name. Both of those tables sit in holder classes that load on first use.
 */
package com.renvenix.golo3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvenix.golo3.databinding.ActOilStatisticsLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityAreaSortListBindingImpl;
import com.renvenix.golo3.databinding.ActivityBindDeviceBindingImpl;
import com.renvenix.golo3.databinding.ActivityCarKeyBindingImpl;
import com.renvenix.golo3.databinding.ActivityControlItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityCreateQrBindingImpl;
import com.renvenix.golo3.databinding.ActivityDeviceTypeItemxBindingImpl;
import com.renvenix.golo3.databinding.ActivityFuelUpdateBindingImpl;
import com.renvenix.golo3.databinding.ActivityGetScoreCludeLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityHudsBindingImpl;
import com.renvenix.golo3.databinding.ActivityLiveVideoBindingImpl;
import com.renvenix.golo3.databinding.ActivityLiveVideoTfBindingImpl;
import com.renvenix.golo3.databinding.ActivityLotteryBindingImpl;
import com.renvenix.golo3.databinding.ActivityNewEnergyBindingImpl;
import com.renvenix.golo3.databinding.ActivityOilConsumptionBindingImpl;
import com.renvenix.golo3.databinding.ActivityOilNoteBindingImpl;
import com.renvenix.golo3.databinding.ActivityProfitLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityProfitListItemBindingImpl;
import com.renvenix.golo3.databinding.ActivityQrBindingImpl;
import com.renvenix.golo3.databinding.ActivityQrGuideLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityQuotationBindingImpl;
import com.renvenix.golo3.databinding.ActivityRecommendDetailBindingImpl;
import com.renvenix.golo3.databinding.ActivityScoreLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityScoreLayout1BindingImpl;
import com.renvenix.golo3.databinding.ActivityScoreListItemBindingImpl;
import com.renvenix.golo3.databinding.ActivityScoreRuleItemBindingImpl;
import com.renvenix.golo3.databinding.ActivityScoresCicpBindingImpl;
import com.renvenix.golo3.databinding.ActivityShopinfoBindingImpl;
import com.renvenix.golo3.databinding.ActivitySubscribeDetailBindingImpl;
import com.renvenix.golo3.databinding.ActivityTechOrderDetailLayoutBindingImpl;
import com.renvenix.golo3.databinding.ActivityTf4gBindingImpl;
import com.renvenix.golo3.databinding.ActivityUploadDrivingLicenseBindingImpl;
import com.renvenix.golo3.databinding.ActivityWithdrawalLayoutBindingImpl;
import com.renvenix.golo3.databinding.AddCarLayoutBindingImpl;
import com.renvenix.golo3.databinding.AddContentOilBindingImpl;
import com.renvenix.golo3.databinding.AddEmergencyContactLayoutBindingImpl;
import com.renvenix.golo3.databinding.ArticleItemBindingImpl;
import com.renvenix.golo3.databinding.BaseItemsLayoutBindingImpl;
import com.renvenix.golo3.databinding.BasicDetectionBindingImpl;
import com.renvenix.golo3.databinding.BasicRemoteBindingImpl;
import com.renvenix.golo3.databinding.BottomShareMenuBindingImpl;
import com.renvenix.golo3.databinding.BrandItemBindingImpl;
import com.renvenix.golo3.databinding.BrandSelectItemBindingImpl;
import com.renvenix.golo3.databinding.BrandSelectLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarCareFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarDpfProcessLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarHudLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarInsepctionProcessItemBindingImpl;
import com.renvenix.golo3.databinding.CarInsepctionProcessItemDbBindingImpl;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayout1BindingImpl;
import com.renvenix.golo3.databinding.CarInsepctionProcessLayoutDbBindingImpl;
import com.renvenix.golo3.databinding.CarRentalFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.CarsItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.ChangeControlPwdLayoutBindingImpl;
import com.renvenix.golo3.databinding.ChangePawBindingImpl;
import com.renvenix.golo3.databinding.CommonSearchLayoutBindingImpl;
import com.renvenix.golo3.databinding.ConsumptionItemBindingImpl;
import com.renvenix.golo3.databinding.ControlActivityPayLayoutBindingImpl;
import com.renvenix.golo3.databinding.ControlSubscrbeItemBindingImpl;
import com.renvenix.golo3.databinding.ControlSubscrbeItem1BindingImpl;
import com.renvenix.golo3.databinding.DeviceElement1BindingImpl;
import com.renvenix.golo3.databinding.DeviceItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.DialogChartSiftBindingImpl;
import com.renvenix.golo3.databinding.DialogInterestLookBindingImpl;
import com.renvenix.golo3.databinding.DialogMaintenanceCycleSettingLayoutBindingImpl;
import com.renvenix.golo3.databinding.DialogSelectCar1ItemBindingImpl;
import com.renvenix.golo3.databinding.DialogSelectCarItemBindingImpl;
import com.renvenix.golo3.databinding.DialogSignInGetScoreLayoutBindingImpl;
import com.renvenix.golo3.databinding.DpfPretipBindingImpl;
import com.renvenix.golo3.databinding.EfenceGridLayoutBindingImpl;
import com.renvenix.golo3.databinding.FilterActivityLayoutBindingImpl;
import com.renvenix.golo3.databinding.FindDeviceForVehicleBindingImpl;
import com.renvenix.golo3.databinding.FragmentConnectDeviceRecorderBindingImpl;
import com.renvenix.golo3.databinding.FragmentInputCarPlateBindingImpl;
import com.renvenix.golo3.databinding.FragmentInputCarPlateRecorderBindingImpl;
import com.renvenix.golo3.databinding.FragmentInsterDeviceBindingImpl;
import com.renvenix.golo3.databinding.FragmentScanDeviceBindingImpl;
import com.renvenix.golo3.databinding.FragmentStartCarBindingImpl;
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoBindingImpl;
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoXBindingImpl;
import com.renvenix.golo3.databinding.FragmentSubmitVehicleInfoXxBindingImpl;
import com.renvenix.golo3.databinding.FragmentWebviewBindingImpl;
import com.renvenix.golo3.databinding.GarageDetailLayoutBindingImpl;
import com.renvenix.golo3.databinding.GarageFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.GarageItemBindingImpl;
import com.renvenix.golo3.databinding.GarageTopItemBindingImpl;
import com.renvenix.golo3.databinding.HpFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.ImAboutNewBindingImpl;
import com.renvenix.golo3.databinding.ImActivityFeedBackHeadBindingImpl;
import com.renvenix.golo3.databinding.ImNotDisturbTimepickerBindingImpl;
import com.renvenix.golo3.databinding.IncludeOilChartBindingImpl;
import com.renvenix.golo3.databinding.InputLayoutBindingImpl;
import com.renvenix.golo3.databinding.InterestPlusLayoutBindingImpl;
import com.renvenix.golo3.databinding.ItemBlueDeviceBindingImpl;
import com.renvenix.golo3.databinding.ItemCarPlateBindingImpl;
import com.renvenix.golo3.databinding.ItemFeedbackBindingImpl;
import com.renvenix.golo3.databinding.ItemFeedbackCommonBindingImpl;
import com.renvenix.golo3.databinding.ItemFooterBindingImpl;
import com.renvenix.golo3.databinding.ItemGodStickRankBindingImpl;
import com.renvenix.golo3.databinding.ItemGoodsLayoutBindingImpl;
import com.renvenix.golo3.databinding.ItemNearbyShopBindingImpl;
import com.renvenix.golo3.databinding.ItemNearbyShop1BindingImpl;
import com.renvenix.golo3.databinding.ItemNearbyShop2BindingImpl;
import com.renvenix.golo3.databinding.ItemOilNoteListBindingImpl;
import com.renvenix.golo3.databinding.ItemTeamViewBindingImpl;
import com.renvenix.golo3.databinding.ItemTechOrderRecordBindingImpl;
import com.renvenix.golo3.databinding.ItemTradingRecordBindingImpl;
import com.renvenix.golo3.databinding.ItemWithdrawalRecordBindingImpl;
import com.renvenix.golo3.databinding.JiShiItemBindingImpl;
import com.renvenix.golo3.databinding.JsFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.LetterItemBindingImpl;
import com.renvenix.golo3.databinding.MaintenanceRecordItemInfoBindingImpl;
import com.renvenix.golo3.databinding.MalfunctionItemBindingImpl;
import com.renvenix.golo3.databinding.MapColorItemBindingImpl;
import com.renvenix.golo3.databinding.MechanicDetailLayoutBindingImpl;
import com.renvenix.golo3.databinding.MechanicTopItemBindingImpl;
import com.renvenix.golo3.databinding.MileageRecordLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewCarGodStick1ActivityBindingImpl;
import com.renvenix.golo3.databinding.NewCarInfoActivityBindingImpl;
import com.renvenix.golo3.databinding.NewCarItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewCarLandscapeLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewCarLandscapeLayoutHBindingImpl;
import com.renvenix.golo3.databinding.NewCarLandscapeLayoutVBindingImpl;
import com.renvenix.golo3.databinding.NewCarMotormeterControlAreaBindingImpl;
import com.renvenix.golo3.databinding.NewDeviceInfoActivityBindingImpl;
import com.renvenix.golo3.databinding.NewDiagProcessDialogBindingImpl;
import com.renvenix.golo3.databinding.NewEnergyCarItemBindingImpl;
import com.renvenix.golo3.databinding.NewEnergyFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewMaintenanceLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripAllStatisticsPersonalRecordsLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripAnalysisLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripBaseStaticLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripDetailChildIncludeLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripDetailLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripDetailLayout1BindingImpl;
import com.renvenix.golo3.databinding.NewTripDetailSingleDataLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripMileageStaticLayoutBindingImpl;
import com.renvenix.golo3.databinding.NewTripPersonalRecordsItemBindingImpl;
import com.renvenix.golo3.databinding.NewTripStaticTypeLayoutBindingImpl;
import com.renvenix.golo3.databinding.PersonalinformationPhoneBindBindingImpl;
import com.renvenix.golo3.databinding.PreControlSingleBtnBindingImpl;
import com.renvenix.golo3.databinding.PreDeviceListLayoutBindingImpl;
import com.renvenix.golo3.databinding.PreNotDisturbTimeListLayoutBindingImpl;
import com.renvenix.golo3.databinding.PreOilTypeAndPriceBindingImpl;
import com.renvenix.golo3.databinding.PrivateSettingBindingImpl;
import com.renvenix.golo3.databinding.RecommendFragXLayoutBindingImpl;
import com.renvenix.golo3.databinding.RentalItemBindingImpl;
import com.renvenix.golo3.databinding.SearchSortListBindingImpl;
import com.renvenix.golo3.databinding.SearchViewBindingImpl;
import com.renvenix.golo3.databinding.SelectDateLayoutBindingImpl;
import com.renvenix.golo3.databinding.SelectDateMonthLayoutBindingImpl;
import com.renvenix.golo3.databinding.SelectItemBindingImpl;
import com.renvenix.golo3.databinding.SellerMileageRecordItemBindingImpl;
import com.renvenix.golo3.databinding.SeriesItemBindingImpl;
import com.renvenix.golo3.databinding.SetPawBindingImpl;
import com.renvenix.golo3.databinding.SingleBottomLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixAccountPswLoginBindingImpl;
import com.renvenix.golo3.databinding.SixAddCostNomalBindingImpl;
import com.renvenix.golo3.databinding.SixAddCostOilBindingImpl;
import com.renvenix.golo3.databinding.SixAlertLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixAlertVibrationLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixAlertWaterDialogBindingImpl;
import com.renvenix.golo3.databinding.SixBindMobileBindingImpl;
import com.renvenix.golo3.databinding.SixCarBodyHeadBindingImpl;
import com.renvenix.golo3.databinding.SixCarBodyIncludeData1LayoutBindingImpl;
import com.renvenix.golo3.databinding.SixCarBodyIncludeData2LayoutBindingImpl;
import com.renvenix.golo3.databinding.SixCarBodyMenuItemBindingImpl;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixCarChooseTypeLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixCarItemBindingImpl;
import com.renvenix.golo3.databinding.SixControlResetPswLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixFindDeviceLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixFindDeviceLayout1BindingImpl;
import com.renvenix.golo3.databinding.SixFindDeviceStepLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixFlowRechargeBindingImpl;
import com.renvenix.golo3.databinding.SixLoginBindingImpl;
import com.renvenix.golo3.databinding.SixLoginRegisterBindingImpl;
import com.renvenix.golo3.databinding.SixMainBindingImpl;
import com.renvenix.golo3.databinding.SixMapBaseLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixMapPlayBindingImpl;
import com.renvenix.golo3.databinding.SixModifyCarnumBindingImpl;
import com.renvenix.golo3.databinding.SixNotDisturbtimeItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixPrefectInfoBindingImpl;
import com.renvenix.golo3.databinding.SixRegisteBindingImpl;
import com.renvenix.golo3.databinding.SixRegisteCompletionBindingImpl;
import com.renvenix.golo3.databinding.SixReleaseConsulatationBindingImpl;
import com.renvenix.golo3.databinding.SixReleaseConsulatationSelectSinglePicBindingImpl;
import com.renvenix.golo3.databinding.SixRemoteControlLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixRemoteControlUserBindingImpl;
import com.renvenix.golo3.databinding.SixReportItemLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixReportLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixResetPswBindingImpl;
import com.renvenix.golo3.databinding.SixScanQrcodeLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixSmsCodeLoginBindingImpl;
import com.renvenix.golo3.databinding.SixTrafficLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixUpdateEmergencyContactLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixUseCarLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixUseCarLayoutNewBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsulatationLayoutBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsultationDetailHeadBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleConsultationHeadInfoIncludeBindingImpl;
import com.renvenix.golo3.databinding.SixVehicleNotifyItem1BindingImpl;
import com.renvenix.golo3.databinding.SixWelcomeBindingImpl;
import com.renvenix.golo3.databinding.SixWifiSettingBindingImpl;
import com.renvenix.golo3.databinding.SixWifiUpdateBindingImpl;
import com.renvenix.golo3.databinding.StarEfenceAddItemBindingImpl;
import com.renvenix.golo3.databinding.StarEfenceDetailLayoutBindingImpl;
import com.renvenix.golo3.databinding.SubscribeDetailItemBindingImpl;
import com.renvenix.golo3.databinding.SubscribeFragLayoutBindingImpl;
import com.renvenix.golo3.databinding.SubscribeItemBindingImpl;
import com.renvenix.golo3.databinding.Top10FragLayoutBindingImpl;
import com.renvenix.golo3.databinding.TripAnslysisBehaviorFragmentLayoutBindingImpl;
import com.renvenix.golo3.databinding.TripAnslysisChildFragmentLayoutBindingImpl;
import com.renvenix.golo3.databinding.TripAnslysisFootFragmentLayoutBindingImpl;
import com.renvenix.golo3.databinding.TripDayItemBindingImpl;
import com.renvenix.golo3.databinding.TripFragmentLayoutBindingImpl;
import com.renvenix.golo3.databinding.VehicleControlNew1BindingImpl;
import com.renvenix.golo3.databinding.VehicleInspectionItemBindingImpl;
import com.renvenix.golo3.databinding.WifiItemLayoutBindingImpl;

import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here needs four entries kept in step: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case with its tag literal, and the same tag in InnerLayoutIdLookup.
 * A layout absent from the lookup returns null even if a case exists for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get answers 0 for an absent key, so 0 has to stay
   * free to mean a layout from another module.
   */
  private static final int LAYOUT_ACTOILSTATISTICSLAYOUT = 1;

  /**
   * The values from 1 to 219 follow the alphabetical order of the layout file names. The
   * exceptions are item_trading_record and the two maintenance items further down.
   */
  private static final int LAYOUT_ACTIVITYAREASORTLIST = 2;

  /**
   * A constant's name is the layout file name upper-cased without underscores, so
   * activity_bind_device becomes ACTIVITYBINDDEVICE, while the tag literal in the case keeps the
   * underscores.
   */
  private static final int LAYOUT_ACTIVITYBINDDEVICE = 3;

  /**
   * Both the static put and the case refer to the constant by name, so the number itself only has
   * to stay unique and above 0.
   */
  private static final int LAYOUT_ACTIVITYCARKEY = 4;

  private static final int LAYOUT_ACTIVITYCONTROLITEMLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCREATEQR = 6;

  private static final int LAYOUT_ACTIVITYDEVICETYPEITEMX = 7;

  private static final int LAYOUT_ACTIVITYFUELUPDATE = 8;

  private static final int LAYOUT_ACTIVITYGETSCORECLUDELAYOUT = 9;

  /**
   * Example: getDataBinder(c, v, R.layout.activity_huds) reads 10 from the lookup table and enters
   * the case labeled with this constant.
   */
  private static final int LAYOUT_ACTIVITYHUDS = 10;

  private static final int LAYOUT_ACTIVITYLIVEVIDEO = 11;

  private static final int LAYOUT_ACTIVITYLIVEVIDEOTF = 12;

  private static final int LAYOUT_ACTIVITYLOTTERY = 13;

  private static final int LAYOUT_ACTIVITYNEWENERGY = 14;

  private static final int LAYOUT_ACTIVITYOILCONSUMPTION = 15;

  private static final int LAYOUT_ACTIVITYOILNOTE = 16;

  private static final int LAYOUT_ACTIVITYPROFITLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYPROFITLISTITEM = 18;

  private static final int LAYOUT_ACTIVITYQR = 19;

  private static final int LAYOUT_ACTIVITYQRGUIDELAYOUT = 20;

  private static final int LAYOUT_ACTIVITYQUOTATION = 21;

  private static final int LAYOUT_ACTIVITYRECOMMENDDETAIL = 22;

  private static final int LAYOUT_ACTIVITYSCORELAYOUT = 23;

  /**
   * Kept apart from LAYOUT_ACTIVITYSCORELAYOUT (23): the two files differ only by the trailing 1,
   * and each has its own tag and binding class.
   */
  private static final int LAYOUT_ACTIVITYSCORELAYOUT1 = 24;

  private static final int LAYOUT_ACTIVITYSCORELISTITEM = 25;

  private static final int LAYOUT_ACTIVITYSCORERULEITEM = 26;

  private static final int LAYOUT_ACTIVITYSCORESCICP = 27;

  private static final int LAYOUT_ACTIVITYSHOPINFO = 28;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEDETAIL = 29;

  private static final int LAYOUT_ACTIVITYTECHORDERDETAILLAYOUT = 30;

  /**
   * The file is activity_tf_4g, so its tag keeps the underscore before 4g that the constant name
   * drops.
   */
  private static final int LAYOUT_ACTIVITYTF4G = 31;

  private static final int LAYOUT_ACTIVITYUPLOADDRIVINGLICENSE = 32;

  private static final int LAYOUT_ACTIVITYWITHDRAWALLAYOUT = 33;

  private static final int LAYOUT_ADDCARLAYOUT = 34;

  private static final int LAYOUT_ADDCONTENTOIL = 35;

  private static final int LAYOUT_ADDEMERGENCYCONTACTLAYOUT = 36;

  private static final int LAYOUT_ARTICLEITEM = 37;

  private static final int LAYOUT_BASEITEMSLAYOUT = 38;

  private static final int LAYOUT_BASICDETECTION = 39;

  private static final int LAYOUT_BASICREMOTE = 40;

  private static final int LAYOUT_BOTTOMSHAREMENU = 41;

  private static final int LAYOUT_BRANDITEM = 42;

  private static final int LAYOUT_BRANDSELECTITEM = 43;

  private static final int LAYOUT_BRANDSELECTLAYOUT = 44;

  private static final int LAYOUT_CARCAREFRAGLAYOUT = 45;

  private static final int LAYOUT_CARDPFPROCESSLAYOUT = 46;

  private static final int LAYOUT_CARHUDLAYOUT = 47;

  private static final int LAYOUT_CARINSEPCTIONPROCESSITEM = 48;

  /**
   * The car_insepction_process layouts take 48 to 52: item, item_db, layout, layout1 and
   * layout_db, each with its own case.
   */
  private static final int LAYOUT_CARINSEPCTIONPROCESSITEMDB = 49;

  private static final int LAYOUT_CARINSEPCTIONPROCESSLAYOUT = 50;

  private static final int LAYOUT_CARINSEPCTIONPROCESSLAYOUT1 = 51;

  private static final int LAYOUT_CARINSEPCTIONPROCESSLAYOUTDB = 52;

  private static final int LAYOUT_CARRENTALFRAGLAYOUT = 53;

  private static final int LAYOUT_CARSITEMLAYOUT = 54;

  private static final int LAYOUT_CHANGECONTROLPWDLAYOUT = 55;

  private static final int LAYOUT_CHANGEPAW = 56;

  private static final int LAYOUT_COMMONSEARCHLAYOUT = 57;

  private static final int LAYOUT_CONSUMPTIONITEM = 58;

  private static final int LAYOUT_CONTROLACTIVITYPAYLAYOUT = 59;

  private static final int LAYOUT_CONTROLSUBSCRBEITEM = 60;

  private static final int LAYOUT_CONTROLSUBSCRBEITEM1 = 61;

  private static final int LAYOUT_DEVICEELEMENT1 = 62;

  private static final int LAYOUT_DEVICEITEMLAYOUT = 63;

  private static final int LAYOUT_DIALOGCHARTSIFT = 64;

  private static final int LAYOUT_DIALOGINTERESTLOOK = 65;

  private static final int LAYOUT_DIALOGMAINTENANCECYCLESETTINGLAYOUT = 66;

  /**
   * dialog_select_car1_item sorts before dialog_select_car_item because the character 1 comes
   * before the underscore, so it takes 67 and the plain name takes 68.
   */
  private static final int LAYOUT_DIALOGSELECTCAR1ITEM = 67;

  private static final int LAYOUT_DIALOGSELECTCARITEM = 68;

  private static final int LAYOUT_DIALOGSIGNINGETSCORELAYOUT = 69;

  private static final int LAYOUT_DPFPRETIP = 70;

  private static final int LAYOUT_EFENCEGRIDLAYOUT = 71;

  private static final int LAYOUT_FILTERACTIVITYLAYOUT = 72;

  private static final int LAYOUT_FINDDEVICEFORVEHICLE = 73;

  private static final int LAYOUT_FRAGMENTCONNECTDEVICERECORDER = 74;

  private static final int LAYOUT_FRAGMENTINPUTCARPLATE = 75;

  private static final int LAYOUT_FRAGMENTINPUTCARPLATERECORDER = 76;

  private static final int LAYOUT_FRAGMENTINSTERDEVICE = 77;

  private static final int LAYOUT_FRAGMENTSCANDEVICE = 78;

  private static final int LAYOUT_FRAGMENTSTARTCAR = 79;

  private static final int LAYOUT_FRAGMENTSUBMITVEHICLEINFO = 80;

  private static final int LAYOUT_FRAGMENTSUBMITVEHICLEINFOX = 81;

  /**
   * The three fragment_submit_vehicle_info layouts take 80, 81 and 82; the x and xx suffixes are
   * part of the file names and of their tags.
   */
  private static final int LAYOUT_FRAGMENTSUBMITVEHICLEINFOXX = 82;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 83;

  private static final int LAYOUT_GARAGEDETAILLAYOUT = 84;

  private static final int LAYOUT_GARAGEFRAGLAYOUT = 85;

  private static final int LAYOUT_GARAGEITEM = 86;

  private static final int LAYOUT_GARAGETOPITEM = 87;

  private static final int LAYOUT_HPFRAGLAYOUT = 88;

  private static final int LAYOUT_IMABOUTNEW = 89;

  private static final int LAYOUT_IMACTIVITYFEEDBACKHEAD = 90;

  private static final int LAYOUT_IMNOTDISTURBTIMEPICKER = 91;

  private static final int LAYOUT_INCLUDEOILCHART = 92;

  private static final int LAYOUT_INPUTLAYOUT = 93;

  private static final int LAYOUT_INTERESTPLUSLAYOUT = 94;

  private static final int LAYOUT_ITEMBLUEDEVICE = 95;

  private static final int LAYOUT_ITEMCARPLATE = 96;

  private static final int LAYOUT_ITEMFEEDBACK = 97;

  private static final int LAYOUT_ITEMFEEDBACKCOMMON = 98;

  private static final int LAYOUT_ITEMFOOTER = 99;

  /**
   * The switch in getDataBinder has no default branch, so a constant added without a matching case
   * makes its layout return null.
   */
  private static final int LAYOUT_ITEMGODSTICKRANK = 100;

  private static final int LAYOUT_ITEMGOODSLAYOUT = 101;

  private static final int LAYOUT_ITEMNEARBYSHOP = 102;

  /**
   * item_nearby_shop, item_nearby_shop1 and item_nearby_shop2 take 102, 103 and 104, and each tag
   * is compared whole.
   */
  private static final int LAYOUT_ITEMNEARBYSHOP1 = 103;

  private static final int LAYOUT_ITEMNEARBYSHOP2 = 104;

  private static final int LAYOUT_ITEMOILNOTELIST = 105;

  private static final int LAYOUT_ITEMTEAMVIEW = 106;

  /**
   * After 107 the run skips one layout: item_trading_record is numbered 220, and
   * item_withdrawal_record resumes the count at 108.
   */
  private static final int LAYOUT_ITEMTECHORDERRECORD = 107;

  /**
   * 220 lies outside the run from 1 to 219 but is still unique and positive, which is all the
   * lookup and the switch rely on.
   */
  private static final int LAYOUT_ITEMTRADINGRECORD = 220;

  /**
   * Takes 108, the value the alphabetical run would have given item_trading_record.
   */
  private static final int LAYOUT_ITEMWITHDRAWALRECORD = 108;

  private static final int LAYOUT_JISHIITEM = 109;

  private static final int LAYOUT_JSFRAGLAYOUT = 110;

  private static final int LAYOUT_LETTERITEM = 111;

  private static final int LAYOUT_MAINTENANCERECORDITEMINFO = 112;

  private static final int LAYOUT_MALFUNCTIONITEM = 113;

  private static final int LAYOUT_MAPCOLORITEM = 114;

  private static final int LAYOUT_MECHANICDETAILLAYOUT = 115;

  private static final int LAYOUT_MECHANICTOPITEM = 116;

  private static final int LAYOUT_MILEAGERECORDLAYOUT = 117;

  private static final int LAYOUT_NEWCARGODSTICK1ACTIVITY = 118;

  private static final int LAYOUT_NEWCARINFOACTIVITY = 119;

  private static final int LAYOUT_NEWCARITEMLAYOUT = 120;

  private static final int LAYOUT_NEWCARLANDSCAPELAYOUT = 121;

  /**
   * new_car_landscape_layout, new_car_landscape_layout_h and new_car_landscape_layout_v are three
   * separate files with local ids 121, 122 and 123.
   */
  private static final int LAYOUT_NEWCARLANDSCAPELAYOUTH = 122;

  private static final int LAYOUT_NEWCARLANDSCAPELAYOUTV = 123;

  private static final int LAYOUT_NEWCARMOTORMETERCONTROLAREA = 124;

  private static final int LAYOUT_NEWDEVICEINFOACTIVITY = 125;

  private static final int LAYOUT_NEWDIAGPROCESSDIALOG = 126;

  private static final int LAYOUT_NEWENERGYCARITEM = 127;

  private static final int LAYOUT_NEWENERGYFRAGLAYOUT = 128;

  private static final int LAYOUT_NEWMAINTENANCELAYOUT = 129;

  private static final int LAYOUT_NEWTRIPALLSTATISTICSPERSONALRECORDSLAYOUT = 130;

  private static final int LAYOUT_NEWTRIPANALYSISLAYOUT = 131;

  private static final int LAYOUT_NEWTRIPBASESTATICLAYOUT = 132;

  private static final int LAYOUT_NEWTRIPDETAILCHILDINCLUDELAYOUT = 133;

  private static final int LAYOUT_NEWTRIPDETAILLAYOUT = 134;

  private static final int LAYOUT_NEWTRIPDETAILLAYOUT1 = 135;

  private static final int LAYOUT_NEWTRIPDETAILSINGLEDATALAYOUT = 136;

  private static final int LAYOUT_NEWTRIPMILEAGESTATICLAYOUT = 137;

  private static final int LAYOUT_NEWTRIPPERSONALRECORDSITEM = 138;

  private static final int LAYOUT_NEWTRIPSTATICTYPELAYOUT = 139;

  private static final int LAYOUT_PERSONALINFORMATIONPHONEBIND = 140;

  /**
   * pre_control_single_btn begins the short pre_ group at 141 to 144.
   */
  private static final int LAYOUT_PRECONTROLSINGLEBTN = 141;

  private static final int LAYOUT_PREDEVICELISTLAYOUT = 142;

  private static final int LAYOUT_PRENOTDISTURBTIMELISTLAYOUT = 143;

  private static final int LAYOUT_PREOILTYPEANDPRICE = 144;

  private static final int LAYOUT_PRIVATESETTING = 145;

  private static final int LAYOUT_RECOMMENDFRAGXLAYOUT = 146;

  private static final int LAYOUT_RENTALITEM = 147;

  private static final int LAYOUT_SEARCHSORTLIST = 148;

  private static final int LAYOUT_SEARCHVIEW = 149;

  private static final int LAYOUT_SELECTDATELAYOUT = 150;

  private static final int LAYOUT_SELECTDATEMONTHLAYOUT = 151;

  private static final int LAYOUT_SELECTITEM = 152;

  private static final int LAYOUT_SELLERMILEAGERECORDITEM = 153;

  private static final int LAYOUT_SERIESITEM = 154;

  private static final int LAYOUT_SETPAW = 155;

  private static final int LAYOUT_SINGLEBOTTOMLAYOUT = 156;

  /**
   * Layouts named six_ occupy 157 to 205 in a row, except the two maintenance items at 230 and
   * 231.
   */
  private static final int LAYOUT_SIXACCOUNTPSWLOGIN = 157;

  private static final int LAYOUT_SIXADDCOSTNOMAL = 158;

  private static final int LAYOUT_SIXADDCOSTOIL = 159;

  private static final int LAYOUT_SIXALERTLAYOUT = 160;

  private static final int LAYOUT_SIXALERTVIBRATIONLAYOUT = 161;

  private static final int LAYOUT_SIXALERTWATERDIALOG = 162;

  private static final int LAYOUT_SIXBINDMOBILE = 163;

  private static final int LAYOUT_SIXCARBODYHEAD = 164;

  private static final int LAYOUT_SIXCARBODYINCLUDEDATA1LAYOUT = 165;

  private static final int LAYOUT_SIXCARBODYINCLUDEDATA2LAYOUT = 166;

  private static final int LAYOUT_SIXCARBODYMENUITEM = 167;

  private static final int LAYOUT_SIXCARBRANDLAYOUT = 168;

  private static final int LAYOUT_SIXCARCHOOSETYPELAYOUT = 169;

  private static final int LAYOUT_SIXCARITEM = 170;

  private static final int LAYOUT_SIXCONTROLRESETPSWLAYOUT = 171;

  private static final int LAYOUT_SIXFINDDEVICELAYOUT = 172;

  private static final int LAYOUT_SIXFINDDEVICELAYOUT1 = 173;

  private static final int LAYOUT_SIXFINDDEVICESTEPLAYOUT = 174;

  private static final int LAYOUT_SIXFLOWRECHARGE = 175;

  private static final int LAYOUT_SIXLOGIN = 176;

  private static final int LAYOUT_SIXLOGINREGISTER = 177;

  private static final int LAYOUT_SIXMAIN = 178;

  private static final int LAYOUT_SIXMAPBASELAYOUT = 179;

  private static final int LAYOUT_SIXMAPPLAY = 180;

  private static final int LAYOUT_SIXMODIFYCARNUM = 181;

  private static final int LAYOUT_SIXNOTDISTURBTIMEITEMLAYOUT = 182;

  private static final int LAYOUT_SIXPREFECTINFO = 183;

  private static final int LAYOUT_SIXREGISTE = 184;

  private static final int LAYOUT_SIXREGISTECOMPLETION = 185;

  private static final int LAYOUT_SIXRELEASECONSULATATION = 186;

  private static final int LAYOUT_SIXRELEASECONSULATATIONSELECTSINGLEPIC = 187;

  private static final int LAYOUT_SIXREMOTECONTROLLAYOUT = 188;

  private static final int LAYOUT_SIXREMOTECONTROLUSER = 189;

  private static final int LAYOUT_SIXREPORTITEMLAYOUT = 190;

  private static final int LAYOUT_SIXREPORTLAYOUT = 191;

  private static final int LAYOUT_SIXRESETPSW = 192;

  private static final int LAYOUT_SIXSCANQRCODELAYOUT = 193;

  private static final int LAYOUT_SIXSMSCODELOGIN = 194;

  private static final int LAYOUT_SIXTRAFFICLAYOUT = 195;

  private static final int LAYOUT_SIXUPDATEEMERGENCYCONTACTLAYOUT = 196;

  private static final int LAYOUT_SIXUSECARLAYOUT = 197;

  /**
   * six_use_car_layout_new is a separate file from six_use_car_layout (197), and each has its own
   * tag.
   */
  private static final int LAYOUT_SIXUSECARLAYOUTNEW = 198;

  private static final int LAYOUT_SIXVEHICLECONSULATATIONLAYOUT = 199;

  private static final int LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD = 200;

  private static final int LAYOUT_SIXVEHICLECONSULTATIONHEADINFOINCLUDE = 201;

  private static final int LAYOUT_SIXVEHICLENOTIFYITEM1 = 202;

  private static final int LAYOUT_SIXWELCOME = 203;

  private static final int LAYOUT_SIXWIFISETTING = 204;

  private static final int LAYOUT_SIXWIFIUPDATE = 205;

  private static final int LAYOUT_STAREFENCEADDITEM = 206;

  private static final int LAYOUT_STAREFENCEDETAILLAYOUT = 207;

  private static final int LAYOUT_SUBSCRIBEDETAILITEM = 208;

  private static final int LAYOUT_SUBSCRIBEFRAGLAYOUT = 209;

  private static final int LAYOUT_SUBSCRIBEITEM = 210;

  /**
   * The file is top_10_frag_layout; the constant drops both underscores around 10.
   */
  private static final int LAYOUT_TOP10FRAGLAYOUT = 211;

  private static final int LAYOUT_TRIPANSLYSISBEHAVIORFRAGMENTLAYOUT = 212;

  private static final int LAYOUT_TRIPANSLYSISCHILDFRAGMENTLAYOUT = 213;

  private static final int LAYOUT_TRIPANSLYSISFOOTFRAGMENTLAYOUT = 214;

  private static final int LAYOUT_TRIPDAYITEM = 215;

  private static final int LAYOUT_TRIPFRAGMENTLAYOUT = 216;

  private static final int LAYOUT_VEHICLECONTROLNEW1 = 217;

  private static final int LAYOUT_VEHICLEINSPECTIONITEM = 218;

  /**
   * 219 closes the main run; the next two constants jump to 230.
   */
  private static final int LAYOUT_WIFIITEMLAYOUT = 219;

  /**
   * 230 and 231 come after item_trading_record's 220, and the gaps between values have no effect
   * as long as no two constants share a value.
   */
  private static final int LAYOUT_SIXVEHICLEMAINTENANCEITEMLV0 = 230;

  /**
   * Pairs with lv0 above: each is looked up like any other entry, and its tag literal ends in
   * lv1_0 rather than lv0_0.
   */
  private static final int LAYOUT_SIXVEHICLEMAINTENANCEITEMLV1 = 231;

  /**
   * 219 is only the starting capacity; 222 puts follow, so the array grows while the static block
   * runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(219);

  static {
    // The key is the generated R.layout id, whose number comes from the resource build; only its
    // pairing with the local constant is fixed here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.act_oil_statistics_layout, LAYOUT_ACTOILSTATISTICSLAYOUT);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_area_sort_list, LAYOUT_ACTIVITYAREASORTLIST);
    // Each layout id is put once; a second put with the same key would replace the local id
    // instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_bind_device, LAYOUT_ACTIVITYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_car_key, LAYOUT_ACTIVITYCARKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_control_item_layout, LAYOUT_ACTIVITYCONTROLITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_create_qr, LAYOUT_ACTIVITYCREATEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_device_type_itemx, LAYOUT_ACTIVITYDEVICETYPEITEMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_fuel_update, LAYOUT_ACTIVITYFUELUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_get_score_clude_layout, LAYOUT_ACTIVITYGETSCORECLUDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_huds, LAYOUT_ACTIVITYHUDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_live_video, LAYOUT_ACTIVITYLIVEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_live_video_tf, LAYOUT_ACTIVITYLIVEVIDEOTF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_lottery, LAYOUT_ACTIVITYLOTTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_new_energy, LAYOUT_ACTIVITYNEWENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_oil_consumption, LAYOUT_ACTIVITYOILCONSUMPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_oil_note, LAYOUT_ACTIVITYOILNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_profit_layout, LAYOUT_ACTIVITYPROFITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_profit_list_item, LAYOUT_ACTIVITYPROFITLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_qr, LAYOUT_ACTIVITYQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_qr_guide_layout, LAYOUT_ACTIVITYQRGUIDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_quotation, LAYOUT_ACTIVITYQUOTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_recommend_detail, LAYOUT_ACTIVITYRECOMMENDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_score_layout, LAYOUT_ACTIVITYSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_score_layout1, LAYOUT_ACTIVITYSCORELAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_score_list_item, LAYOUT_ACTIVITYSCORELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_score_rule_item, LAYOUT_ACTIVITYSCORERULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_scores_cicp, LAYOUT_ACTIVITYSCORESCICP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_shopinfo, LAYOUT_ACTIVITYSHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_subscribe_detail, LAYOUT_ACTIVITYSUBSCRIBEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_tech_order_detail_layout, LAYOUT_ACTIVITYTECHORDERDETAILLAYOUT);
    // Example: R.layout.activity_tf_4g maps to 31, and case 31 accepts only the tag
    // layout/activity_tf_4g_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_tf_4g, LAYOUT_ACTIVITYTF4G);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_upload_driving_license, LAYOUT_ACTIVITYUPLOADDRIVINGLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.activity_withdrawal_layout, LAYOUT_ACTIVITYWITHDRAWALLAYOUT);
    // The first layout without the act or activity prefix, at local id 34.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.add_car_layout, LAYOUT_ADDCARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.add_content_oil, LAYOUT_ADDCONTENTOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.add_emergency_contact_layout, LAYOUT_ADDEMERGENCYCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.article_item, LAYOUT_ARTICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.base_items_layout, LAYOUT_BASEITEMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.basic_detection, LAYOUT_BASICDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.basic_remote, LAYOUT_BASICREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.bottom_share_menu, LAYOUT_BOTTOMSHAREMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.brand_item, LAYOUT_BRANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.brand_select_item, LAYOUT_BRANDSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.brand_select_layout, LAYOUT_BRANDSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_care_frag_layout, LAYOUT_CARCAREFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_dpf_process_layout, LAYOUT_CARDPFPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_hud_layout, LAYOUT_CARHUDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_insepction_process_item, LAYOUT_CARINSEPCTIONPROCESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_insepction_process_item_db, LAYOUT_CARINSEPCTIONPROCESSITEMDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_insepction_process_layout, LAYOUT_CARINSEPCTIONPROCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_insepction_process_layout1, LAYOUT_CARINSEPCTIONPROCESSLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_insepction_process_layout_db, LAYOUT_CARINSEPCTIONPROCESSLAYOUTDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.car_rental_frag_layout, LAYOUT_CARRENTALFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.cars_item_layout, LAYOUT_CARSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.change_control_pwd_layout, LAYOUT_CHANGECONTROLPWDLAYOUT);
    // change_paw gets 56; a view from change_control_pwd_layout passed with this layout id would
    // fail the tag check in case 56.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.change_paw, LAYOUT_CHANGEPAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.common_search_layout, LAYOUT_COMMONSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.consumption_item, LAYOUT_CONSUMPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.control_activity_pay_layout, LAYOUT_CONTROLACTIVITYPAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.control_subscrbe_item, LAYOUT_CONTROLSUBSCRBEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.control_subscrbe_item1, LAYOUT_CONTROLSUBSCRBEITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.device_element1, LAYOUT_DEVICEELEMENT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.device_item_layout, LAYOUT_DEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_chart_sift, LAYOUT_DIALOGCHARTSIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_interest_look, LAYOUT_DIALOGINTERESTLOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_maintenance_cycle_setting_layout, LAYOUT_DIALOGMAINTENANCECYCLESETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_select_car1_item, LAYOUT_DIALOGSELECTCAR1ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_select_car_item, LAYOUT_DIALOGSELECTCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dialog_sign_in_get_score_layout, LAYOUT_DIALOGSIGNINGETSCORELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.dpf_pretip, LAYOUT_DPFPRETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.efence_grid_layout, LAYOUT_EFENCEGRIDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.filter_activity_layout, LAYOUT_FILTERACTIVITYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.find_device_for_vehicle, LAYOUT_FINDDEVICEFORVEHICLE);
    // The fragment_ layouts take 74 to 83 through these puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_connect_device_recorder, LAYOUT_FRAGMENTCONNECTDEVICERECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_input_car_plate, LAYOUT_FRAGMENTINPUTCARPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_input_car_plate_recorder, LAYOUT_FRAGMENTINPUTCARPLATERECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_inster_device, LAYOUT_FRAGMENTINSTERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_scan_device, LAYOUT_FRAGMENTSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_start_car, LAYOUT_FRAGMENTSTARTCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_submit_vehicle_info, LAYOUT_FRAGMENTSUBMITVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_submit_vehicle_info_x, LAYOUT_FRAGMENTSUBMITVEHICLEINFOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_submit_vehicle_info_xx, LAYOUT_FRAGMENTSUBMITVEHICLEINFOXX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.garage_detail_layout, LAYOUT_GARAGEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.garage_frag_layout, LAYOUT_GARAGEFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.garage_item, LAYOUT_GARAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.garage_top_item, LAYOUT_GARAGETOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.hp_frag_layout, LAYOUT_HPFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.im_about_new, LAYOUT_IMABOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.im_activity_feed_back_head, LAYOUT_IMACTIVITYFEEDBACKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.im_not_disturb_timepicker, LAYOUT_IMNOTDISTURBTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.include_oil_chart, LAYOUT_INCLUDEOILCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.input_layout, LAYOUT_INPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.interest_plus_layout, LAYOUT_INTERESTPLUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_blue_device, LAYOUT_ITEMBLUEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_car_plate, LAYOUT_ITEMCARPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_feedback_common, LAYOUT_ITEMFEEDBACKCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_footer, LAYOUT_ITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_god_stick_rank, LAYOUT_ITEMGODSTICKRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_goods_layout, LAYOUT_ITEMGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_nearby_shop, LAYOUT_ITEMNEARBYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_nearby_shop1, LAYOUT_ITEMNEARBYSHOP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_nearby_shop2, LAYOUT_ITEMNEARBYSHOP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_oil_note_list, LAYOUT_ITEMOILNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_team_view, LAYOUT_ITEMTEAMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_tech_order_record, LAYOUT_ITEMTECHORDERRECORD);
    // Put in alphabetical position although its value is 220; as a sorted array, the table stores
    // entries by key, so position in the block is irrelevant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_trading_record, LAYOUT_ITEMTRADINGRECORD);
    // Maps to 108, filling the slot that item_trading_record would otherwise have taken.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.item_withdrawal_record, LAYOUT_ITEMWITHDRAWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.ji_shi_item, LAYOUT_JISHIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.js_frag_layout, LAYOUT_JSFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.letter_item, LAYOUT_LETTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.maintenance_record_item_info, LAYOUT_MAINTENANCERECORDITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.malfunction_item, LAYOUT_MALFUNCTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.map_color_item, LAYOUT_MAPCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.mechanic_detail_layout, LAYOUT_MECHANICDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.mechanic_top_item, LAYOUT_MECHANICTOPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.mileage_record_layout, LAYOUT_MILEAGERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_god_stick1_activity, LAYOUT_NEWCARGODSTICK1ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_info_activity, LAYOUT_NEWCARINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_item_layout, LAYOUT_NEWCARITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_landscape_layout, LAYOUT_NEWCARLANDSCAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_landscape_layout_h, LAYOUT_NEWCARLANDSCAPELAYOUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_landscape_layout_v, LAYOUT_NEWCARLANDSCAPELAYOUTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_car_motormeter_control_area, LAYOUT_NEWCARMOTORMETERCONTROLAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_device_info_activity, LAYOUT_NEWDEVICEINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_diag_process_dialog, LAYOUT_NEWDIAGPROCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_energy_car_item, LAYOUT_NEWENERGYCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_energy_frag_layout, LAYOUT_NEWENERGYFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_maintenance_layout, LAYOUT_NEWMAINTENANCELAYOUT);
    // Longest name in the table; its key is still a plain int, so lookup cost does not depend on
    // the name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_all_statistics_personal_records_layout, LAYOUT_NEWTRIPALLSTATISTICSPERSONALRECORDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_analysis_layout, LAYOUT_NEWTRIPANALYSISLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_base_static_layout, LAYOUT_NEWTRIPBASESTATICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_detail_child_include_layout, LAYOUT_NEWTRIPDETAILCHILDINCLUDELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_detail_layout, LAYOUT_NEWTRIPDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_detail_layout1, LAYOUT_NEWTRIPDETAILLAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_detail_single_data_layout, LAYOUT_NEWTRIPDETAILSINGLEDATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_mileage_static_layout, LAYOUT_NEWTRIPMILEAGESTATICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_personal_records_item, LAYOUT_NEWTRIPPERSONALRECORDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.new_trip_static_type_layout, LAYOUT_NEWTRIPSTATICTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.personalinformation_phone_bind, LAYOUT_PERSONALINFORMATIONPHONEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.pre_control_single_btn, LAYOUT_PRECONTROLSINGLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.pre_device_list_layout, LAYOUT_PREDEVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.pre_not_disturb_time_list_layout, LAYOUT_PRENOTDISTURBTIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.pre_oil_type_and_price, LAYOUT_PREOILTYPEANDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.private_setting, LAYOUT_PRIVATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.recommend_frag_x_layout, LAYOUT_RECOMMENDFRAGXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.rental_item, LAYOUT_RENTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.search_sort_list, LAYOUT_SEARCHSORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.search_view, LAYOUT_SEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.select_date_layout, LAYOUT_SELECTDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.select_date_month_layout, LAYOUT_SELECTDATEMONTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.select_item, LAYOUT_SELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.seller_mileage_record_item, LAYOUT_SELLERMILEAGERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.series_item, LAYOUT_SERIESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.set_paw, LAYOUT_SETPAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.single_bottom_layout, LAYOUT_SINGLEBOTTOMLAYOUT);
    // First of the six_ puts, at local id 157.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_account_psw_login, LAYOUT_SIXACCOUNTPSWLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_add_cost_nomal, LAYOUT_SIXADDCOSTNOMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_add_cost_oil, LAYOUT_SIXADDCOSTOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_alert_layout, LAYOUT_SIXALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_alert_vibration_layout, LAYOUT_SIXALERTVIBRATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_alert_water_dialog, LAYOUT_SIXALERTWATERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_bind_mobile, LAYOUT_SIXBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_body_head, LAYOUT_SIXCARBODYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_body_include_data1_layout, LAYOUT_SIXCARBODYINCLUDEDATA1LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_body_include_data2_layout, LAYOUT_SIXCARBODYINCLUDEDATA2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_body_menu_item, LAYOUT_SIXCARBODYMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_brand_layout, LAYOUT_SIXCARBRANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_choose_type_layout, LAYOUT_SIXCARCHOOSETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_car_item, LAYOUT_SIXCARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_control_reset_psw_layout, LAYOUT_SIXCONTROLRESETPSWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_find_device_layout, LAYOUT_SIXFINDDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_find_device_layout1, LAYOUT_SIXFINDDEVICELAYOUT1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_find_device_step_layout, LAYOUT_SIXFINDDEVICESTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_flow_recharge, LAYOUT_SIXFLOWRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_login, LAYOUT_SIXLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_login_register, LAYOUT_SIXLOGINREGISTER);
    // Example: R.layout.six_main maps to 178, and the case for 178 needs the tag
    // layout/six_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_main, LAYOUT_SIXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_map_base_layout, LAYOUT_SIXMAPBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_map_play, LAYOUT_SIXMAPPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_modify_carnum, LAYOUT_SIXMODIFYCARNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_not_disturbtime_item_layout, LAYOUT_SIXNOTDISTURBTIMEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_prefect_info, LAYOUT_SIXPREFECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_registe, LAYOUT_SIXREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_registe_completion, LAYOUT_SIXREGISTECOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_release_consulatation, LAYOUT_SIXRELEASECONSULATATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_release_consulatation_select_single_pic, LAYOUT_SIXRELEASECONSULATATIONSELECTSINGLEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_remote_control_layout, LAYOUT_SIXREMOTECONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_remote_control_user, LAYOUT_SIXREMOTECONTROLUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_report_item_layout, LAYOUT_SIXREPORTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_report_layout, LAYOUT_SIXREPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_reset_psw, LAYOUT_SIXRESETPSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_scan_qrcode_layout, LAYOUT_SIXSCANQRCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_sms_code_login, LAYOUT_SIXSMSCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_traffic_layout, LAYOUT_SIXTRAFFICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_update_emergency_contact_layout, LAYOUT_SIXUPDATEEMERGENCYCONTACTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_use_car_layout, LAYOUT_SIXUSECARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_use_car_layout_new, LAYOUT_SIXUSECARLAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_consulatation_layout, LAYOUT_SIXVEHICLECONSULATATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_consultation_detail_head, LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_consultation_head_info_include, LAYOUT_SIXVEHICLECONSULTATIONHEADINFOINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_notify_item1, LAYOUT_SIXVEHICLENOTIFYITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_welcome, LAYOUT_SIXWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_wifi_setting, LAYOUT_SIXWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_wifi_update, LAYOUT_SIXWIFIUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.star_efence_add_item, LAYOUT_STAREFENCEADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.star_efence_detail_layout, LAYOUT_STAREFENCEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.subscribe_detail_item, LAYOUT_SUBSCRIBEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.subscribe_frag_layout, LAYOUT_SUBSCRIBEFRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.subscribe_item, LAYOUT_SUBSCRIBEITEM);
    // top_10_frag_layout maps to 211.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.top_10_frag_layout, LAYOUT_TOP10FRAGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.trip_anslysis_behavior_fragment_layout, LAYOUT_TRIPANSLYSISBEHAVIORFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.trip_anslysis_child_fragment_layout, LAYOUT_TRIPANSLYSISCHILDFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.trip_anslysis_foot_fragment_layout, LAYOUT_TRIPANSLYSISFOOTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.trip_day_item, LAYOUT_TRIPDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.trip_fragment_layout, LAYOUT_TRIPFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.vehicle_control_new1, LAYOUT_VEHICLECONTROLNEW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.vehicle_inspection_item, LAYOUT_VEHICLEINSPECTIONITEM);
    // The last entry of the run; wifi_item_layout gets 219.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.wifi_item_layout, LAYOUT_WIFIITEMLAYOUT);
    // Stored under 230, which the table accepts like any other positive value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_maintenance_item_lv0, LAYOUT_SIXVEHICLEMAINTENANCEITEMLV0);
    // The 222nd and last put, mapping to 231.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.renvenix.golo3.R.layout.six_vehicle_maintenance_item_lv1, LAYOUT_SIXVEHICLEMAINTENANCEITEMLV1);
  }

  /**
   * Called with the root view of a single-root layout and the R.layout id it was inflated from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For ids from other modules, get returns 0, and the test below turns that into the null at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read only for this module's layouts; ids from other modules return null without touching
      // the tag.
      final Object tag = view.getTag();
      // A view inflated without data binding carries no tag here and is rejected before any case
      // runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the local id, not on the resource id, so the case labels are compile-time
      // constants independent of the resource build.
      switch(localizedLayoutId) {
        // First case: R.layout.act_oil_statistics_layout maps to 1, so a view inflated from that
        // file lands here and receives a new ActOilStatisticsLayoutBindingImpl.
        case  LAYOUT_ACTOILSTATISTICSLAYOUT: {
          if ("layout/act_oil_statistics_layout_0".equals(tag)) {
            return new ActOilStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_oil_statistics_layout is invalid. Received: " + tag);
        }
        // Local id 2. The literal sits on the left of equals, so a tag of any type is compared
        // without a cast, and one that does not match falls to the throw.
        case  LAYOUT_ACTIVITYAREASORTLIST: {
          if ("layout/activity_area_sort_list_0".equals(tag)) {
            return new ActivityAreaSortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_sort_list is invalid. Received: " + tag);
        }
        // A tag naming the right file in another resource folder, such as
        // layout-land/activity_bind_device_0, still fails the exact comparison.
        case  LAYOUT_ACTIVITYBINDDEVICE: {
          if ("layout/activity_bind_device_0".equals(tag)) {
            return new ActivityBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_device is invalid. Received: " + tag);
        }
        // Each match constructs a new binding object; nothing here caches bindings per view.
        case  LAYOUT_ACTIVITYCARKEY: {
          if ("layout/activity_car_key_0".equals(tag)) {
            return new ActivityCarKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_key is invalid. Received: " + tag);
        }
        // Local id 5; the return leaves getDataBinder, so the throw below runs only when the tag
        // differs.
        case  LAYOUT_ACTIVITYCONTROLITEMLAYOUT: {
          if ("layout/activity_control_item_layout_0".equals(tag)) {
            return new ActivityControlItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_control_item_layout is invalid. Received: " + tag);
        }
        // activity_create_qr and activity_qr (19) are separate cases: a view tagged
        // layout/activity_qr_0 but passed with this layout id throws here.
        case  LAYOUT_ACTIVITYCREATEQR: {
          if ("layout/activity_create_qr_0".equals(tag)) {
            return new ActivityCreateQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_qr is invalid. Received: " + tag);
        }
        // The x in activity_device_type_itemx is part of the file name, so the accepted tag ends
        // in itemx_0.
        case  LAYOUT_ACTIVITYDEVICETYPEITEMX: {
          if ("layout/activity_device_type_itemx_0".equals(tag)) {
            return new ActivityDeviceTypeItemxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_type_itemx is invalid. Received: " + tag);
        }
        // Local id 8, which comes from the put for R.layout.activity_fuel_update in the static
        // block.
        case  LAYOUT_ACTIVITYFUELUPDATE: {
          if ("layout/activity_fuel_update_0".equals(tag)) {
            return new ActivityFuelUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_update is invalid. Received: " + tag);
        }
        // The message names the layout without folder or _0 suffix and appends the received tag's
        // text, so a log shows which part differed.
        case  LAYOUT_ACTIVITYGETSCORECLUDELAYOUT: {
          if ("layout/activity_get_score_clude_layout_0".equals(tag)) {
            return new ActivityGetScoreCludeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_get_score_clude_layout is invalid. Received: " + tag);
        }
        // Trace: R.layout.activity_huds gives 10, the tag is not null, and layout/activity_huds_0
        // matches, so ActivityHudsBindingImpl is returned.
        case  LAYOUT_ACTIVITYHUDS: {
          if ("layout/activity_huds_0".equals(tag)) {
            return new ActivityHudsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_huds is invalid. Received: " + tag);
        }
        // activity_live_video and activity_live_video_tf share a prefix; equals compares whole
        // strings, so neither tag satisfies the other case.
        case  LAYOUT_ACTIVITYLIVEVIDEO: {
          if ("layout/activity_live_video_0".equals(tag)) {
            return new ActivityLiveVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_video is invalid. Received: " + tag);
        }
        // Local id 12; the accepted tag carries _tf before _0.
        case  LAYOUT_ACTIVITYLIVEVIDEOTF: {
          if ("layout/activity_live_video_tf_0".equals(tag)) {
            return new ActivityLiveVideoTfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_video_tf is invalid. Received: " + tag);
        }
        // Reached only when the layout id passed in is R.layout.activity_lottery; the tag check
        // confirms the view really came from that file.
        case  LAYOUT_ACTIVITYLOTTERY: {
          if ("layout/activity_lottery_0".equals(tag)) {
            return new ActivityLotteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottery is invalid. Received: " + tag);
        }
        // activity_new_energy (14) and new_energy_frag_layout (128) are separate entries with
        // different tags and binding classes.
        case  LAYOUT_ACTIVITYNEWENERGY: {
          if ("layout/activity_new_energy_0".equals(tag)) {
            return new ActivityNewEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_energy is invalid. Received: " + tag);
        }
        // Local id 15. If the tag is, say, an Integer, equals returns false and the message prints
        // the number.
        case  LAYOUT_ACTIVITYOILCONSUMPTION: {
          if ("layout/activity_oil_consumption_0".equals(tag)) {
            return new ActivityOilConsumptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_consumption is invalid. Received: " + tag);
        }
        // activity_oil_note has local id 16; item_oil_note_list is a different layout at 105.
        case  LAYOUT_ACTIVITYOILNOTE: {
          if ("layout/activity_oil_note_0".equals(tag)) {
            return new ActivityOilNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_note is invalid. Received: " + tag);
        }
        // activity_profit_layout (17) and activity_profit_list_item (18) need separate tags, so
        // passing the list item's view with this id throws.
        case  LAYOUT_ACTIVITYPROFITLAYOUT: {
          if ("layout/activity_profit_layout_0".equals(tag)) {
            return new ActivityProfitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_layout is invalid. Received: " + tag);
        }
        // Local id 18: only the list item layout's own tag, ending in _list_item_0, is accepted.
        case  LAYOUT_ACTIVITYPROFITLISTITEM: {
          if ("layout/activity_profit_list_item_0".equals(tag)) {
            return new ActivityProfitListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_list_item is invalid. Received: " + tag);
        }
        // The shortest activity name in the table; layout/activity_qr_0 matches neither
        // activity_qr_guide_layout nor activity_create_qr.
        case  LAYOUT_ACTIVITYQR: {
          if ("layout/activity_qr_0".equals(tag)) {
            return new ActivityQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr is invalid. Received: " + tag);
        }
        // Local id 20 for the QR guide layout; the check keeps a view from another file from being
        // bound with this id.
        case  LAYOUT_ACTIVITYQRGUIDELAYOUT: {
          if ("layout/activity_qr_guide_layout_0".equals(tag)) {
            return new ActivityQrGuideLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qr_guide_layout is invalid. Received: " + tag);
        }
        // Local id 21; a match returns ActivityQuotationBindingImpl.
        case  LAYOUT_ACTIVITYQUOTATION: {
          if ("layout/activity_quotation_0".equals(tag)) {
            return new ActivityQuotationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quotation is invalid. Received: " + tag);
        }
        // Local id 22, reached from the put for R.layout.activity_recommend_detail.
        case  LAYOUT_ACTIVITYRECOMMENDDETAIL: {
          if ("layout/activity_recommend_detail_0".equals(tag)) {
            return new ActivityRecommendDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recommend_detail is invalid. Received: " + tag);
        }
        // Local id 23. The tag layout/activity_score_layout1_0 belongs to the next case and is
        // rejected here.
        case  LAYOUT_ACTIVITYSCORELAYOUT: {
          if ("layout/activity_score_layout_0".equals(tag)) {
            return new ActivityScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_layout is invalid. Received: " + tag);
        }
        // Local id 24, the trailing-1 sibling of case 23, with its own binding class.
        case  LAYOUT_ACTIVITYSCORELAYOUT1: {
          if ("layout/activity_score_layout1_0".equals(tag)) {
            return new ActivityScoreLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_layout1 is invalid. Received: " + tag);
        }
        // Local id 25; the list item and rule item layouts (26) share the activity_score_ prefix
        // but not their tags.
        case  LAYOUT_ACTIVITYSCORELISTITEM: {
          if ("layout/activity_score_list_item_0".equals(tag)) {
            return new ActivityScoreListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_list_item is invalid. Received: " + tag);
        }
        // Local id 26.
        case  LAYOUT_ACTIVITYSCORERULEITEM: {
          if ("layout/activity_score_rule_item_0".equals(tag)) {
            return new ActivityScoreRuleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_rule_item is invalid. Received: " + tag);
        }
        // Local id 27; note scores with an s, which keeps it apart from the activity_score_
        // layouts above.
        case  LAYOUT_ACTIVITYSCORESCICP: {
          if ("layout/activity_scores_cicp_0".equals(tag)) {
            return new ActivityScoresCicpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scores_cicp is invalid. Received: " + tag);
        }
        // Local id 28, for activity_shopinfo, written as one word in both the file name and the
        // tag.
        case  LAYOUT_ACTIVITYSHOPINFO: {
          if ("layout/activity_shopinfo_0".equals(tag)) {
            return new ActivityShopinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopinfo is invalid. Received: " + tag);
        }
        // Local id 29; subscribe_detail_item (208) is a different layout with a different tag.
        case  LAYOUT_ACTIVITYSUBSCRIBEDETAIL: {
          if ("layout/activity_subscribe_detail_0".equals(tag)) {
            return new ActivitySubscribeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_detail is invalid. Received: " + tag);
        }
        // Local id 30; item_tech_order_record (107) is a separate layout and is not accepted here.
        case  LAYOUT_ACTIVITYTECHORDERDETAILLAYOUT: {
          if ("layout/activity_tech_order_detail_layout_0".equals(tag)) {
            return new ActivityTechOrderDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tech_order_detail_layout is invalid. Received: " + tag);
        }
        // Local id 31; the tag keeps the underscore before 4g.
        case  LAYOUT_ACTIVITYTF4G: {
          if ("layout/activity_tf_4g_0".equals(tag)) {
            return new ActivityTf4gBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tf_4g is invalid. Received: " + tag);
        }
        // Local id 32.
        case  LAYOUT_ACTIVITYUPLOADDRIVINGLICENSE: {
          if ("layout/activity_upload_driving_license_0".equals(tag)) {
            return new ActivityUploadDrivingLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_driving_license is invalid. Received: " + tag);
        }
        // Local id 33, the last of the activity_ layouts.
        case  LAYOUT_ACTIVITYWITHDRAWALLAYOUT: {
          if ("layout/activity_withdrawal_layout_0".equals(tag)) {
            return new ActivityWithdrawalLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_layout is invalid. Received: " + tag);
        }
        // Local id 34, the first layout without the act or activity prefix.
        case  LAYOUT_ADDCARLAYOUT: {
          if ("layout/add_car_layout_0".equals(tag)) {
            return new AddCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_car_layout is invalid. Received: " + tag);
        }
        // Local id 35.
        case  LAYOUT_ADDCONTENTOIL: {
          if ("layout/add_content_oil_0".equals(tag)) {
            return new AddContentOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_content_oil is invalid. Received: " + tag);
        }
        // Local id 36; six_update_emergency_contact_layout (196) is separate and has its own tag.
        case  LAYOUT_ADDEMERGENCYCONTACTLAYOUT: {
          if ("layout/add_emergency_contact_layout_0".equals(tag)) {
            return new AddEmergencyContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_emergency_contact_layout is invalid. Received: " + tag);
        }
        // Local id 37.
        case  LAYOUT_ARTICLEITEM: {
          if ("layout/article_item_0".equals(tag)) {
            return new ArticleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for article_item is invalid. Received: " + tag);
        }
        // Local id 38.
        case  LAYOUT_BASEITEMSLAYOUT: {
          if ("layout/base_items_layout_0".equals(tag)) {
            return new BaseItemsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_items_layout is invalid. Received: " + tag);
        }
        // Local id 39; basic_detection and basic_remote (40) differ after the shared basic_
        // prefix.
        case  LAYOUT_BASICDETECTION: {
          if ("layout/basic_detection_0".equals(tag)) {
            return new BasicDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_detection is invalid. Received: " + tag);
        }
        // Local id 40.
        case  LAYOUT_BASICREMOTE: {
          if ("layout/basic_remote_0".equals(tag)) {
            return new BasicRemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basic_remote is invalid. Received: " + tag);
        }
        // Local id 41.
        case  LAYOUT_BOTTOMSHAREMENU: {
          if ("layout/bottom_share_menu_0".equals(tag)) {
            return new BottomShareMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_share_menu is invalid. Received: " + tag);
        }
        // Local id 42; brand_item, brand_select_item and brand_select_layout take 42 to 44 and are
        // compared whole.
        case  LAYOUT_BRANDITEM: {
          if ("layout/brand_item_0".equals(tag)) {
            return new BrandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_item is invalid. Received: " + tag);
        }
        // Local id 43.
        case  LAYOUT_BRANDSELECTITEM: {
          if ("layout/brand_select_item_0".equals(tag)) {
            return new BrandSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_select_item is invalid. Received: " + tag);
        }
        // Local id 44.
        case  LAYOUT_BRANDSELECTLAYOUT: {
          if ("layout/brand_select_layout_0".equals(tag)) {
            return new BrandSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_select_layout is invalid. Received: " + tag);
        }
        // Local id 45.
        case  LAYOUT_CARCAREFRAGLAYOUT: {
          if ("layout/car_care_frag_layout_0".equals(tag)) {
            return new CarCareFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_care_frag_layout is invalid. Received: " + tag);
        }
        // Local id 46.
        case  LAYOUT_CARDPFPROCESSLAYOUT: {
          if ("layout/car_dpf_process_layout_0".equals(tag)) {
            return new CarDpfProcessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_dpf_process_layout is invalid. Received: " + tag);
        }
        // Local id 47; activity_huds (10) is unrelated and has a different tag.
        case  LAYOUT_CARHUDLAYOUT: {
          if ("layout/car_hud_layout_0".equals(tag)) {
            return new CarHudLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_hud_layout is invalid. Received: " + tag);
        }
        // Local id 48: car_insepction_process_item, the first of five related layouts.
        case  LAYOUT_CARINSEPCTIONPROCESSITEM: {
          if ("layout/car_insepction_process_item_0".equals(tag)) {
            return new CarInsepctionProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_insepction_process_item is invalid. Received: " + tag);
        }
        // Local id 49; the _db suffix sits before _0, so the plain item's tag does not match.
        case  LAYOUT_CARINSEPCTIONPROCESSITEMDB: {
          if ("layout/car_insepction_process_item_db_0".equals(tag)) {
            return new CarInsepctionProcessItemDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_insepction_process_item_db is invalid. Received: " + tag);
        }
        // Local id 50.
        case  LAYOUT_CARINSEPCTIONPROCESSLAYOUT: {
          if ("layout/car_insepction_process_layout_0".equals(tag)) {
            return new CarInsepctionProcessLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_insepction_process_layout is invalid. Received: " + tag);
        }
        // Local id 51; the 1 follows layout directly in both the name and the tag.
        case  LAYOUT_CARINSEPCTIONPROCESSLAYOUT1: {
          if ("layout/car_insepction_process_layout1_0".equals(tag)) {
            return new CarInsepctionProcessLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_insepction_process_layout1 is invalid. Received: " + tag);
        }
        // Local id 52, the last of the car_insepction_process group.
        case  LAYOUT_CARINSEPCTIONPROCESSLAYOUTDB: {
          if ("layout/car_insepction_process_layout_db_0".equals(tag)) {
            return new CarInsepctionProcessLayoutDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_insepction_process_layout_db is invalid. Received: " + tag);
        }
        // Local id 53.
        case  LAYOUT_CARRENTALFRAGLAYOUT: {
          if ("layout/car_rental_frag_layout_0".equals(tag)) {
            return new CarRentalFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_rental_frag_layout is invalid. Received: " + tag);
        }
        // Local id 54; cars takes an s here, unlike six_car_item (170).
        case  LAYOUT_CARSITEMLAYOUT: {
          if ("layout/cars_item_layout_0".equals(tag)) {
            return new CarsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cars_item_layout is invalid. Received: " + tag);
        }
        // Local id 55.
        case  LAYOUT_CHANGECONTROLPWDLAYOUT: {
          if ("layout/change_control_pwd_layout_0".equals(tag)) {
            return new ChangeControlPwdLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_control_pwd_layout is invalid. Received: " + tag);
        }
        // Local id 56; set_paw (155) is a different layout with its own tag.
        case  LAYOUT_CHANGEPAW: {
          if ("layout/change_paw_0".equals(tag)) {
            return new ChangePawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_paw is invalid. Received: " + tag);
        }
        // Local id 57.
        case  LAYOUT_COMMONSEARCHLAYOUT: {
          if ("layout/common_search_layout_0".equals(tag)) {
            return new CommonSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_search_layout is invalid. Received: " + tag);
        }
        // Local id 58.
        case  LAYOUT_CONSUMPTIONITEM: {
          if ("layout/consumption_item_0".equals(tag)) {
            return new ConsumptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consumption_item is invalid. Received: " + tag);
        }
        // Local id 59.
        case  LAYOUT_CONTROLACTIVITYPAYLAYOUT: {
          if ("layout/control_activity_pay_layout_0".equals(tag)) {
            return new ControlActivityPayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_activity_pay_layout is invalid. Received: " + tag);
        }
        // Local id 60; control_subscrbe_item1 (61) has the 1 before _0 and is rejected here.
        case  LAYOUT_CONTROLSUBSCRBEITEM: {
          if ("layout/control_subscrbe_item_0".equals(tag)) {
            return new ControlSubscrbeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_subscrbe_item is invalid. Received: " + tag);
        }
        // Local id 61.
        case  LAYOUT_CONTROLSUBSCRBEITEM1: {
          if ("layout/control_subscrbe_item1_0".equals(tag)) {
            return new ControlSubscrbeItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for control_subscrbe_item1 is invalid. Received: " + tag);
        }
        // Local id 62.
        case  LAYOUT_DEVICEELEMENT1: {
          if ("layout/device_element1_0".equals(tag)) {
            return new DeviceElement1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_element1 is invalid. Received: " + tag);
        }
        // Local id 63.
        case  LAYOUT_DEVICEITEMLAYOUT: {
          if ("layout/device_item_layout_0".equals(tag)) {
            return new DeviceItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item_layout is invalid. Received: " + tag);
        }
        // Local id 64, the first of the dialog_ layouts.
        case  LAYOUT_DIALOGCHARTSIFT: {
          if ("layout/dialog_chart_sift_0".equals(tag)) {
            return new DialogChartSiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_chart_sift is invalid. Received: " + tag);
        }
        // Local id 65.
        case  LAYOUT_DIALOGINTERESTLOOK: {
          if ("layout/dialog_interest_look_0".equals(tag)) {
            return new DialogInterestLookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_interest_look is invalid. Received: " + tag);
        }
        // Local id 66; its tag is the longest of the dialog_ group but is still matched whole.
        case  LAYOUT_DIALOGMAINTENANCECYCLESETTINGLAYOUT: {
          if ("layout/dialog_maintenance_cycle_setting_layout_0".equals(tag)) {
            return new DialogMaintenanceCycleSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_maintenance_cycle_setting_layout is invalid. Received: " + tag);
        }
        // Local id 67, the car1 variant, numbered before the plain dialog_select_car_item.
        case  LAYOUT_DIALOGSELECTCAR1ITEM: {
          if ("layout/dialog_select_car1_item_0".equals(tag)) {
            return new DialogSelectCar1ItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_car1_item is invalid. Received: " + tag);
        }
        // Local id 68.
        case  LAYOUT_DIALOGSELECTCARITEM: {
          if ("layout/dialog_select_car_item_0".equals(tag)) {
            return new DialogSelectCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_car_item is invalid. Received: " + tag);
        }
        // Local id 69.
        case  LAYOUT_DIALOGSIGNINGETSCORELAYOUT: {
          if ("layout/dialog_sign_in_get_score_layout_0".equals(tag)) {
            return new DialogSignInGetScoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_in_get_score_layout is invalid. Received: " + tag);
        }
        // Local id 70; car_dpf_process_layout (46) is a separate layout.
        case  LAYOUT_DPFPRETIP: {
          if ("layout/dpf_pretip_0".equals(tag)) {
            return new DpfPretipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dpf_pretip is invalid. Received: " + tag);
        }
        // Local id 71; star_efence_add_item and star_efence_detail_layout (206, 207) are separate
        // entries.
        case  LAYOUT_EFENCEGRIDLAYOUT: {
          if ("layout/efence_grid_layout_0".equals(tag)) {
            return new EfenceGridLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for efence_grid_layout is invalid. Received: " + tag);
        }
        // Local id 72.
        case  LAYOUT_FILTERACTIVITYLAYOUT: {
          if ("layout/filter_activity_layout_0".equals(tag)) {
            return new FilterActivityLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_activity_layout is invalid. Received: " + tag);
        }
        // Local id 73; six_find_device_layout (172) is a different layout with a different tag.
        case  LAYOUT_FINDDEVICEFORVEHICLE: {
          if ("layout/find_device_for_vehicle_0".equals(tag)) {
            return new FindDeviceForVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for find_device_for_vehicle is invalid. Received: " + tag);
        }
        // Local id 74, the first fragment_ layout.
        case  LAYOUT_FRAGMENTCONNECTDEVICERECORDER: {
          if ("layout/fragment_connect_device_recorder_0".equals(tag)) {
            return new FragmentConnectDeviceRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_connect_device_recorder is invalid. Received: " + tag);
        }
        // Local id 75; the _recorder variant in the next case is rejected here.
        case  LAYOUT_FRAGMENTINPUTCARPLATE: {
          if ("layout/fragment_input_car_plate_0".equals(tag)) {
            return new FragmentInputCarPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_car_plate is invalid. Received: " + tag);
        }
        // Local id 76.
        case  LAYOUT_FRAGMENTINPUTCARPLATERECORDER: {
          if ("layout/fragment_input_car_plate_recorder_0".equals(tag)) {
            return new FragmentInputCarPlateRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_car_plate_recorder is invalid. Received: " + tag);
        }
        // Local id 77; inster is part of the file name and of the tag.
        case  LAYOUT_FRAGMENTINSTERDEVICE: {
          if ("layout/fragment_inster_device_0".equals(tag)) {
            return new FragmentInsterDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inster_device is invalid. Received: " + tag);
        }
        // Local id 78.
        case  LAYOUT_FRAGMENTSCANDEVICE: {
          if ("layout/fragment_scan_device_0".equals(tag)) {
            return new FragmentScanDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_device is invalid. Received: " + tag);
        }
        // Local id 79.
        case  LAYOUT_FRAGMENTSTARTCAR: {
          if ("layout/fragment_start_car_0".equals(tag)) {
            return new FragmentStartCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start_car is invalid. Received: " + tag);
        }
        // Local id 80, the base of the three submit_vehicle_info layouts.
        case  LAYOUT_FRAGMENTSUBMITVEHICLEINFO: {
          if ("layout/fragment_submit_vehicle_info_0".equals(tag)) {
            return new FragmentSubmitVehicleInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_vehicle_info is invalid. Received: " + tag);
        }
        // Local id 81, the _x variant.
        case  LAYOUT_FRAGMENTSUBMITVEHICLEINFOX: {
          if ("layout/fragment_submit_vehicle_info_x_0".equals(tag)) {
            return new FragmentSubmitVehicleInfoXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_vehicle_info_x is invalid. Received: " + tag);
        }
        // Local id 82, the _xx variant; a view tagged with _x_0 passed with this id throws.
        case  LAYOUT_FRAGMENTSUBMITVEHICLEINFOXX: {
          if ("layout/fragment_submit_vehicle_info_xx_0".equals(tag)) {
            return new FragmentSubmitVehicleInfoXxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_vehicle_info_xx is invalid. Received: " + tag);
        }
        // Local id 83.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        // Local id 84; garage_detail_layout, garage_frag_layout, garage_item and garage_top_item
        // take 84 to 87.
        case  LAYOUT_GARAGEDETAILLAYOUT: {
          if ("layout/garage_detail_layout_0".equals(tag)) {
            return new GarageDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for garage_detail_layout is invalid. Received: " + tag);
        }
        // Local id 85.
        case  LAYOUT_GARAGEFRAGLAYOUT: {
          if ("layout/garage_frag_layout_0".equals(tag)) {
            return new GarageFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for garage_frag_layout is invalid. Received: " + tag);
        }
        // Local id 86.
        case  LAYOUT_GARAGEITEM: {
          if ("layout/garage_item_0".equals(tag)) {
            return new GarageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for garage_item is invalid. Received: " + tag);
        }
        // Local id 87.
        case  LAYOUT_GARAGETOPITEM: {
          if ("layout/garage_top_item_0".equals(tag)) {
            return new GarageTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for garage_top_item is invalid. Received: " + tag);
        }
        // Local id 88.
        case  LAYOUT_HPFRAGLAYOUT: {
          if ("layout/hp_frag_layout_0".equals(tag)) {
            return new HpFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hp_frag_layout is invalid. Received: " + tag);
        }
        // Local id 89, the first of the im_ layouts.
        case  LAYOUT_IMABOUTNEW: {
          if ("layout/im_about_new_0".equals(tag)) {
            return new ImAboutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_about_new is invalid. Received: " + tag);
        }
        // Local id 90; item_feedback (97) is a different layout.
        case  LAYOUT_IMACTIVITYFEEDBACKHEAD: {
          if ("layout/im_activity_feed_back_head_0".equals(tag)) {
            return new ImActivityFeedBackHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_activity_feed_back_head is invalid. Received: " + tag);
        }
        // Local id 91; the time list layouts at 143 and 182 have their own tags.
        case  LAYOUT_IMNOTDISTURBTIMEPICKER: {
          if ("layout/im_not_disturb_timepicker_0".equals(tag)) {
            return new ImNotDisturbTimepickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_not_disturb_timepicker is invalid. Received: " + tag);
        }
        // Local id 92.
        case  LAYOUT_INCLUDEOILCHART: {
          if ("layout/include_oil_chart_0".equals(tag)) {
            return new IncludeOilChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_oil_chart is invalid. Received: " + tag);
        }
        // Local id 93.
        case  LAYOUT_INPUTLAYOUT: {
          if ("layout/input_layout_0".equals(tag)) {
            return new InputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_layout is invalid. Received: " + tag);
        }
        // Local id 94.
        case  LAYOUT_INTERESTPLUSLAYOUT: {
          if ("layout/interest_plus_layout_0".equals(tag)) {
            return new InterestPlusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for interest_plus_layout is invalid. Received: " + tag);
        }
        // Local id 95.
        case  LAYOUT_ITEMBLUEDEVICE: {
          if ("layout/item_blue_device_0".equals(tag)) {
            return new ItemBlueDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_blue_device is invalid. Received: " + tag);
        }
        // Local id 96; fragment_input_car_plate (75) is a different layout.
        case  LAYOUT_ITEMCARPLATE: {
          if ("layout/item_car_plate_0".equals(tag)) {
            return new ItemCarPlateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_plate is invalid. Received: " + tag);
        }
        // Local id 97; item_feedback_common (98) is rejected here because equals needs the whole
        // string.
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        // Local id 98.
        case  LAYOUT_ITEMFEEDBACKCOMMON: {
          if ("layout/item_feedback_common_0".equals(tag)) {
            return new ItemFeedbackCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback_common is invalid. Received: " + tag);
        }
        // Local id 99.
        case  LAYOUT_ITEMFOOTER: {
          if ("layout/item_footer_0".equals(tag)) {
            return new ItemFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
        }
        // Local id 100.
        case  LAYOUT_ITEMGODSTICKRANK: {
          if ("layout/item_god_stick_rank_0".equals(tag)) {
            return new ItemGodStickRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_god_stick_rank is invalid. Received: " + tag);
        }
        // Local id 101.
        case  LAYOUT_ITEMGOODSLAYOUT: {
          if ("layout/item_goods_layout_0".equals(tag)) {
            return new ItemGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_layout is invalid. Received: " + tag);
        }
        // Local id 102, the base nearby shop item.
        case  LAYOUT_ITEMNEARBYSHOP: {
          if ("layout/item_nearby_shop_0".equals(tag)) {
            return new ItemNearbyShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_shop is invalid. Received: " + tag);
        }
        // Local id 103.
        case  LAYOUT_ITEMNEARBYSHOP1: {
          if ("layout/item_nearby_shop1_0".equals(tag)) {
            return new ItemNearbyShop1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_shop1 is invalid. Received: " + tag);
        }
        // Local id 104.
        case  LAYOUT_ITEMNEARBYSHOP2: {
          if ("layout/item_nearby_shop2_0".equals(tag)) {
            return new ItemNearbyShop2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nearby_shop2 is invalid. Received: " + tag);
        }
        // Local id 105.
        case  LAYOUT_ITEMOILNOTELIST: {
          if ("layout/item_oil_note_list_0".equals(tag)) {
            return new ItemOilNoteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_oil_note_list is invalid. Received: " + tag);
        }
        // Local id 106.
        case  LAYOUT_ITEMTEAMVIEW: {
          if ("layout/item_team_view_0".equals(tag)) {
            return new ItemTeamViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team_view is invalid. Received: " + tag);
        }
        // Local id 107, the last value before the jump to 220.
        case  LAYOUT_ITEMTECHORDERRECORD: {
          if ("layout/item_tech_order_record_0".equals(tag)) {
            return new ItemTechOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tech_order_record is invalid. Received: " + tag);
        }
        // Local id 220, placed here in alphabetical order; a switch matches by value, so the
        // position of a case among the others is irrelevant.
        case  LAYOUT_ITEMTRADINGRECORD: {
          if ("layout/item_trading_record_0".equals(tag)) {
            return new ItemTradingRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trading_record is invalid. Received: " + tag);
        }
        // Local id 108.
        case  LAYOUT_ITEMWITHDRAWALRECORD: {
          if ("layout/item_withdrawal_record_0".equals(tag)) {
            return new ItemWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdrawal_record is invalid. Received: " + tag);
        }
        // Local id 109.
        case  LAYOUT_JISHIITEM: {
          if ("layout/ji_shi_item_0".equals(tag)) {
            return new JiShiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ji_shi_item is invalid. Received: " + tag);
        }
        // Local id 110.
        case  LAYOUT_JSFRAGLAYOUT: {
          if ("layout/js_frag_layout_0".equals(tag)) {
            return new JsFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for js_frag_layout is invalid. Received: " + tag);
        }
        // Local id 111.
        case  LAYOUT_LETTERITEM: {
          if ("layout/letter_item_0".equals(tag)) {
            return new LetterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for letter_item is invalid. Received: " + tag);
        }
        // Local id 112; the maintenance items at 230 and 231 and new_maintenance_layout (129) are
        // separate.
        case  LAYOUT_MAINTENANCERECORDITEMINFO: {
          if ("layout/maintenance_record_item_info_0".equals(tag)) {
            return new MaintenanceRecordItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maintenance_record_item_info is invalid. Received: " + tag);
        }
        // Local id 113.
        case  LAYOUT_MALFUNCTIONITEM: {
          if ("layout/malfunction_item_0".equals(tag)) {
            return new MalfunctionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for malfunction_item is invalid. Received: " + tag);
        }
        // Local id 114.
        case  LAYOUT_MAPCOLORITEM: {
          if ("layout/map_color_item_0".equals(tag)) {
            return new MapColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_color_item is invalid. Received: " + tag);
        }
        // Local id 115.
        case  LAYOUT_MECHANICDETAILLAYOUT: {
          if ("layout/mechanic_detail_layout_0".equals(tag)) {
            return new MechanicDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mechanic_detail_layout is invalid. Received: " + tag);
        }
        // Local id 116.
        case  LAYOUT_MECHANICTOPITEM: {
          if ("layout/mechanic_top_item_0".equals(tag)) {
            return new MechanicTopItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mechanic_top_item is invalid. Received: " + tag);
        }
        // Local id 117; seller_mileage_record_item (153) is a different layout.
        case  LAYOUT_MILEAGERECORDLAYOUT: {
          if ("layout/mileage_record_layout_0".equals(tag)) {
            return new MileageRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mileage_record_layout is invalid. Received: " + tag);
        }
        // Local id 118.
        case  LAYOUT_NEWCARGODSTICK1ACTIVITY: {
          if ("layout/new_car_god_stick1_activity_0".equals(tag)) {
            return new NewCarGodStick1ActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_god_stick1_activity is invalid. Received: " + tag);
        }
        // Local id 119.
        case  LAYOUT_NEWCARINFOACTIVITY: {
          if ("layout/new_car_info_activity_0".equals(tag)) {
            return new NewCarInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_info_activity is invalid. Received: " + tag);
        }
        // Local id 120.
        case  LAYOUT_NEWCARITEMLAYOUT: {
          if ("layout/new_car_item_layout_0".equals(tag)) {
            return new NewCarItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_item_layout is invalid. Received: " + tag);
        }
        // Local id 121; the _h and _v files that follow are rejected here.
        case  LAYOUT_NEWCARLANDSCAPELAYOUT: {
          if ("layout/new_car_landscape_layout_0".equals(tag)) {
            return new NewCarLandscapeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_landscape_layout is invalid. Received: " + tag);
        }
        // Local id 122.
        case  LAYOUT_NEWCARLANDSCAPELAYOUTH: {
          if ("layout/new_car_landscape_layout_h_0".equals(tag)) {
            return new NewCarLandscapeLayoutHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_landscape_layout_h is invalid. Received: " + tag);
        }
        // Local id 123.
        case  LAYOUT_NEWCARLANDSCAPELAYOUTV: {
          if ("layout/new_car_landscape_layout_v_0".equals(tag)) {
            return new NewCarLandscapeLayoutVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_landscape_layout_v is invalid. Received: " + tag);
        }
        // Local id 124.
        case  LAYOUT_NEWCARMOTORMETERCONTROLAREA: {
          if ("layout/new_car_motormeter_control_area_0".equals(tag)) {
            return new NewCarMotormeterControlAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_car_motormeter_control_area is invalid. Received: " + tag);
        }
        // Local id 125.
        case  LAYOUT_NEWDEVICEINFOACTIVITY: {
          if ("layout/new_device_info_activity_0".equals(tag)) {
            return new NewDeviceInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_device_info_activity is invalid. Received: " + tag);
        }
        // Local id 126.
        case  LAYOUT_NEWDIAGPROCESSDIALOG: {
          if ("layout/new_diag_process_dialog_0".equals(tag)) {
            return new NewDiagProcessDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_diag_process_dialog is invalid. Received: " + tag);
        }
        // Local id 127.
        case  LAYOUT_NEWENERGYCARITEM: {
          if ("layout/new_energy_car_item_0".equals(tag)) {
            return new NewEnergyCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_energy_car_item is invalid. Received: " + tag);
        }
        // Local id 128.
        case  LAYOUT_NEWENERGYFRAGLAYOUT: {
          if ("layout/new_energy_frag_layout_0".equals(tag)) {
            return new NewEnergyFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_energy_frag_layout is invalid. Received: " + tag);
        }
        // Local id 129.
        case  LAYOUT_NEWMAINTENANCELAYOUT: {
          if ("layout/new_maintenance_layout_0".equals(tag)) {
            return new NewMaintenanceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_maintenance_layout is invalid. Received: " + tag);
        }
        // Local id 130, the first of the new_trip_ layouts.
        case  LAYOUT_NEWTRIPALLSTATISTICSPERSONALRECORDSLAYOUT: {
          if ("layout/new_trip_all_statistics_personal_records_layout_0".equals(tag)) {
            return new NewTripAllStatisticsPersonalRecordsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_all_statistics_personal_records_layout is invalid. Received: " + tag);
        }
        // Local id 131; the trip_anslysis_ fragments (212 to 214) are separate.
        case  LAYOUT_NEWTRIPANALYSISLAYOUT: {
          if ("layout/new_trip_analysis_layout_0".equals(tag)) {
            return new NewTripAnalysisLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_analysis_layout is invalid. Received: " + tag);
        }
        // Local id 132.
        case  LAYOUT_NEWTRIPBASESTATICLAYOUT: {
          if ("layout/new_trip_base_static_layout_0".equals(tag)) {
            return new NewTripBaseStaticLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_base_static_layout is invalid. Received: " + tag);
        }
        // Local id 133.
        case  LAYOUT_NEWTRIPDETAILCHILDINCLUDELAYOUT: {
          if ("layout/new_trip_detail_child_include_layout_0".equals(tag)) {
            return new NewTripDetailChildIncludeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_detail_child_include_layout is invalid. Received: " + tag);
        }
        // Local id 134; new_trip_detail_layout1 (135) is rejected here.
        case  LAYOUT_NEWTRIPDETAILLAYOUT: {
          if ("layout/new_trip_detail_layout_0".equals(tag)) {
            return new NewTripDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_detail_layout is invalid. Received: " + tag);
        }
        // Local id 135.
        case  LAYOUT_NEWTRIPDETAILLAYOUT1: {
          if ("layout/new_trip_detail_layout1_0".equals(tag)) {
            return new NewTripDetailLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_detail_layout1 is invalid. Received: " + tag);
        }
        // Local id 136.
        case  LAYOUT_NEWTRIPDETAILSINGLEDATALAYOUT: {
          if ("layout/new_trip_detail_single_data_layout_0".equals(tag)) {
            return new NewTripDetailSingleDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_detail_single_data_layout is invalid. Received: " + tag);
        }
        // Local id 137.
        case  LAYOUT_NEWTRIPMILEAGESTATICLAYOUT: {
          if ("layout/new_trip_mileage_static_layout_0".equals(tag)) {
            return new NewTripMileageStaticLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_mileage_static_layout is invalid. Received: " + tag);
        }
        // Local id 138.
        case  LAYOUT_NEWTRIPPERSONALRECORDSITEM: {
          if ("layout/new_trip_personal_records_item_0".equals(tag)) {
            return new NewTripPersonalRecordsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_personal_records_item is invalid. Received: " + tag);
        }
        // Local id 139, the last of the new_trip_ group.
        case  LAYOUT_NEWTRIPSTATICTYPELAYOUT: {
          if ("layout/new_trip_static_type_layout_0".equals(tag)) {
            return new NewTripStaticTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_trip_static_type_layout is invalid. Received: " + tag);
        }
        // Local id 140; personalinformation is one word in the name and the tag.
        case  LAYOUT_PERSONALINFORMATIONPHONEBIND: {
          if ("layout/personalinformation_phone_bind_0".equals(tag)) {
            return new PersonalinformationPhoneBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for personalinformation_phone_bind is invalid. Received: " + tag);
        }
        // Local id 141.
        case  LAYOUT_PRECONTROLSINGLEBTN: {
          if ("layout/pre_control_single_btn_0".equals(tag)) {
            return new PreControlSingleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_control_single_btn is invalid. Received: " + tag);
        }
        // Local id 142.
        case  LAYOUT_PREDEVICELISTLAYOUT: {
          if ("layout/pre_device_list_layout_0".equals(tag)) {
            return new PreDeviceListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_device_list_layout is invalid. Received: " + tag);
        }
        // Local id 143.
        case  LAYOUT_PRENOTDISTURBTIMELISTLAYOUT: {
          if ("layout/pre_not_disturb_time_list_layout_0".equals(tag)) {
            return new PreNotDisturbTimeListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_not_disturb_time_list_layout is invalid. Received: " + tag);
        }
        // Local id 144.
        case  LAYOUT_PREOILTYPEANDPRICE: {
          if ("layout/pre_oil_type_and_price_0".equals(tag)) {
            return new PreOilTypeAndPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pre_oil_type_and_price is invalid. Received: " + tag);
        }
        // Local id 145.
        case  LAYOUT_PRIVATESETTING: {
          if ("layout/private_setting_0".equals(tag)) {
            return new PrivateSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for private_setting is invalid. Received: " + tag);
        }
        // Local id 146.
        case  LAYOUT_RECOMMENDFRAGXLAYOUT: {
          if ("layout/recommend_frag_x_layout_0".equals(tag)) {
            return new RecommendFragXLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommend_frag_x_layout is invalid. Received: " + tag);
        }
        // Local id 147; car_rental_frag_layout (53) is a separate layout.
        case  LAYOUT_RENTALITEM: {
          if ("layout/rental_item_0".equals(tag)) {
            return new RentalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rental_item is invalid. Received: " + tag);
        }
        // Local id 148; activity_area_sort_list (2) is a different layout with its own tag.
        case  LAYOUT_SEARCHSORTLIST: {
          if ("layout/search_sort_list_0".equals(tag)) {
            return new SearchSortListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_sort_list is invalid. Received: " + tag);
        }
        // Local id 149.
        case  LAYOUT_SEARCHVIEW: {
          if ("layout/search_view_0".equals(tag)) {
            return new SearchViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
        }
        // Local id 150; select_date_month_layout (151) is rejected here.
        case  LAYOUT_SELECTDATELAYOUT: {
          if ("layout/select_date_layout_0".equals(tag)) {
            return new SelectDateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_date_layout is invalid. Received: " + tag);
        }
        // Local id 151.
        case  LAYOUT_SELECTDATEMONTHLAYOUT: {
          if ("layout/select_date_month_layout_0".equals(tag)) {
            return new SelectDateMonthLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_date_month_layout is invalid. Received: " + tag);
        }
        // Local id 152.
        case  LAYOUT_SELECTITEM: {
          if ("layout/select_item_0".equals(tag)) {
            return new SelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_item is invalid. Received: " + tag);
        }
        // Local id 153.
        case  LAYOUT_SELLERMILEAGERECORDITEM: {
          if ("layout/seller_mileage_record_item_0".equals(tag)) {
            return new SellerMileageRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seller_mileage_record_item is invalid. Received: " + tag);
        }
        // Local id 154.
        case  LAYOUT_SERIESITEM: {
          if ("layout/series_item_0".equals(tag)) {
            return new SeriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for series_item is invalid. Received: " + tag);
        }
        // Local id 155.
        case  LAYOUT_SETPAW: {
          if ("layout/set_paw_0".equals(tag)) {
            return new SetPawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for set_paw is invalid. Received: " + tag);
        }
        // Local id 156.
        case  LAYOUT_SINGLEBOTTOMLAYOUT: {
          if ("layout/single_bottom_layout_0".equals(tag)) {
            return new SingleBottomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_bottom_layout is invalid. Received: " + tag);
        }
        // Local id 157, the first six_ layout.
        case  LAYOUT_SIXACCOUNTPSWLOGIN: {
          if ("layout/six_account_psw_login_0".equals(tag)) {
            return new SixAccountPswLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_account_psw_login is invalid. Received: " + tag);
        }
        // Local id 158; nomal is written that way in both the file name and the tag, so the tag
        // must match that spelling exactly.
        case  LAYOUT_SIXADDCOSTNOMAL: {
          if ("layout/six_add_cost_nomal_0".equals(tag)) {
            return new SixAddCostNomalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_add_cost_nomal is invalid. Received: " + tag);
        }
        // Local id 159.
        case  LAYOUT_SIXADDCOSTOIL: {
          if ("layout/six_add_cost_oil_0".equals(tag)) {
            return new SixAddCostOilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_add_cost_oil is invalid. Received: " + tag);
        }
        // Local id 160; the vibration and water dialog layouts (161, 162) have their own tags.
        case  LAYOUT_SIXALERTLAYOUT: {
          if ("layout/six_alert_layout_0".equals(tag)) {
            return new SixAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_alert_layout is invalid. Received: " + tag);
        }
        // Local id 161.
        case  LAYOUT_SIXALERTVIBRATIONLAYOUT: {
          if ("layout/six_alert_vibration_layout_0".equals(tag)) {
            return new SixAlertVibrationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_alert_vibration_layout is invalid. Received: " + tag);
        }
        // Local id 162.
        case  LAYOUT_SIXALERTWATERDIALOG: {
          if ("layout/six_alert_water_dialog_0".equals(tag)) {
            return new SixAlertWaterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_alert_water_dialog is invalid. Received: " + tag);
        }
        // Local id 163.
        case  LAYOUT_SIXBINDMOBILE: {
          if ("layout/six_bind_mobile_0".equals(tag)) {
            return new SixBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_bind_mobile is invalid. Received: " + tag);
        }
        // Local id 164.
        case  LAYOUT_SIXCARBODYHEAD: {
          if ("layout/six_car_body_head_0".equals(tag)) {
            return new SixCarBodyHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_body_head is invalid. Received: " + tag);
        }
        // Local id 165; the data2 include (166) has its own tag.
        case  LAYOUT_SIXCARBODYINCLUDEDATA1LAYOUT: {
          if ("layout/six_car_body_include_data1_layout_0".equals(tag)) {
            return new SixCarBodyIncludeData1LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_body_include_data1_layout is invalid. Received: " + tag);
        }
        // Local id 166.
        case  LAYOUT_SIXCARBODYINCLUDEDATA2LAYOUT: {
          if ("layout/six_car_body_include_data2_layout_0".equals(tag)) {
            return new SixCarBodyIncludeData2LayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_body_include_data2_layout is invalid. Received: " + tag);
        }
        // Local id 167.
        case  LAYOUT_SIXCARBODYMENUITEM: {
          if ("layout/six_car_body_menu_item_0".equals(tag)) {
            return new SixCarBodyMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_body_menu_item is invalid. Received: " + tag);
        }
        // Local id 168.
        case  LAYOUT_SIXCARBRANDLAYOUT: {
          if ("layout/six_car_brand_layout_0".equals(tag)) {
            return new SixCarBrandLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_brand_layout is invalid. Received: " + tag);
        }
        // Local id 169.
        case  LAYOUT_SIXCARCHOOSETYPELAYOUT: {
          if ("layout/six_car_choose_type_layout_0".equals(tag)) {
            return new SixCarChooseTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_choose_type_layout is invalid. Received: " + tag);
        }
        // Local id 170.
        case  LAYOUT_SIXCARITEM: {
          if ("layout/six_car_item_0".equals(tag)) {
            return new SixCarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_car_item is invalid. Received: " + tag);
        }
        // Local id 171.
        case  LAYOUT_SIXCONTROLRESETPSWLAYOUT: {
          if ("layout/six_control_reset_psw_layout_0".equals(tag)) {
            return new SixControlResetPswLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_control_reset_psw_layout is invalid. Received: " + tag);
        }
        // Local id 172; six_find_device_layout1 (173) and six_find_device_step_layout (174) are
        // rejected here.
        case  LAYOUT_SIXFINDDEVICELAYOUT: {
          if ("layout/six_find_device_layout_0".equals(tag)) {
            return new SixFindDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_find_device_layout is invalid. Received: " + tag);
        }
        // Local id 173.
        case  LAYOUT_SIXFINDDEVICELAYOUT1: {
          if ("layout/six_find_device_layout1_0".equals(tag)) {
            return new SixFindDeviceLayout1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_find_device_layout1 is invalid. Received: " + tag);
        }
        // Local id 174.
        case  LAYOUT_SIXFINDDEVICESTEPLAYOUT: {
          if ("layout/six_find_device_step_layout_0".equals(tag)) {
            return new SixFindDeviceStepLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_find_device_step_layout is invalid. Received: " + tag);
        }
        // Local id 175.
        case  LAYOUT_SIXFLOWRECHARGE: {
          if ("layout/six_flow_recharge_0".equals(tag)) {
            return new SixFlowRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_flow_recharge is invalid. Received: " + tag);
        }
        // Local id 176; six_login_register (177) is rejected because the strings differ after
        // six_login.
        case  LAYOUT_SIXLOGIN: {
          if ("layout/six_login_0".equals(tag)) {
            return new SixLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_login is invalid. Received: " + tag);
        }
        // Local id 177.
        case  LAYOUT_SIXLOGINREGISTER: {
          if ("layout/six_login_register_0".equals(tag)) {
            return new SixLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_login_register is invalid. Received: " + tag);
        }
        // Local id 178.
        case  LAYOUT_SIXMAIN: {
          if ("layout/six_main_0".equals(tag)) {
            return new SixMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_main is invalid. Received: " + tag);
        }
        // Local id 179.
        case  LAYOUT_SIXMAPBASELAYOUT: {
          if ("layout/six_map_base_layout_0".equals(tag)) {
            return new SixMapBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_map_base_layout is invalid. Received: " + tag);
        }
        // Local id 180.
        case  LAYOUT_SIXMAPPLAY: {
          if ("layout/six_map_play_0".equals(tag)) {
            return new SixMapPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_map_play is invalid. Received: " + tag);
        }
        // Local id 181.
        case  LAYOUT_SIXMODIFYCARNUM: {
          if ("layout/six_modify_carnum_0".equals(tag)) {
            return new SixModifyCarnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_modify_carnum is invalid. Received: " + tag);
        }
        // Local id 182; the file name writes disturbtime as one word, unlike
        // im_not_disturb_timepicker (91).
        case  LAYOUT_SIXNOTDISTURBTIMEITEMLAYOUT: {
          if ("layout/six_not_disturbtime_item_layout_0".equals(tag)) {
            return new SixNotDisturbtimeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_not_disturbtime_item_layout is invalid. Received: " + tag);
        }
        // Local id 183.
        case  LAYOUT_SIXPREFECTINFO: {
          if ("layout/six_prefect_info_0".equals(tag)) {
            return new SixPrefectInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_prefect_info is invalid. Received: " + tag);
        }
        // Local id 184; six_registe_completion (185) has its own tag.
        case  LAYOUT_SIXREGISTE: {
          if ("layout/six_registe_0".equals(tag)) {
            return new SixRegisteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_registe is invalid. Received: " + tag);
        }
        // Local id 185.
        case  LAYOUT_SIXREGISTECOMPLETION: {
          if ("layout/six_registe_completion_0".equals(tag)) {
            return new SixRegisteCompletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_registe_completion is invalid. Received: " + tag);
        }
        // Local id 186.
        case  LAYOUT_SIXRELEASECONSULATATION: {
          if ("layout/six_release_consulatation_0".equals(tag)) {
            return new SixReleaseConsulatationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_release_consulatation is invalid. Received: " + tag);
        }
        // Local id 187.
        case  LAYOUT_SIXRELEASECONSULATATIONSELECTSINGLEPIC: {
          if ("layout/six_release_consulatation_select_single_pic_0".equals(tag)) {
            return new SixReleaseConsulatationSelectSinglePicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_release_consulatation_select_single_pic is invalid. Received: " + tag);
        }
        // Local id 188.
        case  LAYOUT_SIXREMOTECONTROLLAYOUT: {
          if ("layout/six_remote_control_layout_0".equals(tag)) {
            return new SixRemoteControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_remote_control_layout is invalid. Received: " + tag);
        }
        // Local id 189.
        case  LAYOUT_SIXREMOTECONTROLUSER: {
          if ("layout/six_remote_control_user_0".equals(tag)) {
            return new SixRemoteControlUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_remote_control_user is invalid. Received: " + tag);
        }
        // Local id 190; six_report_layout (191) is rejected here.
        case  LAYOUT_SIXREPORTITEMLAYOUT: {
          if ("layout/six_report_item_layout_0".equals(tag)) {
            return new SixReportItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_report_item_layout is invalid. Received: " + tag);
        }
        // Local id 191.
        case  LAYOUT_SIXREPORTLAYOUT: {
          if ("layout/six_report_layout_0".equals(tag)) {
            return new SixReportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_report_layout is invalid. Received: " + tag);
        }
        // Local id 192; six_control_reset_psw_layout (171) is a different layout.
        case  LAYOUT_SIXRESETPSW: {
          if ("layout/six_reset_psw_0".equals(tag)) {
            return new SixResetPswBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_reset_psw is invalid. Received: " + tag);
        }
        // Local id 193.
        case  LAYOUT_SIXSCANQRCODELAYOUT: {
          if ("layout/six_scan_qrcode_layout_0".equals(tag)) {
            return new SixScanQrcodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_scan_qrcode_layout is invalid. Received: " + tag);
        }
        // Local id 194.
        case  LAYOUT_SIXSMSCODELOGIN: {
          if ("layout/six_sms_code_login_0".equals(tag)) {
            return new SixSmsCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_sms_code_login is invalid. Received: " + tag);
        }
        // Local id 195.
        case  LAYOUT_SIXTRAFFICLAYOUT: {
          if ("layout/six_traffic_layout_0".equals(tag)) {
            return new SixTrafficLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_traffic_layout is invalid. Received: " + tag);
        }
        // Local id 196.
        case  LAYOUT_SIXUPDATEEMERGENCYCONTACTLAYOUT: {
          if ("layout/six_update_emergency_contact_layout_0".equals(tag)) {
            return new SixUpdateEmergencyContactLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_update_emergency_contact_layout is invalid. Received: " + tag);
        }
        // Local id 197; the _new variant (198) is rejected here.
        case  LAYOUT_SIXUSECARLAYOUT: {
          if ("layout/six_use_car_layout_0".equals(tag)) {
            return new SixUseCarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_use_car_layout is invalid. Received: " + tag);
        }
        // Local id 198.
        case  LAYOUT_SIXUSECARLAYOUTNEW: {
          if ("layout/six_use_car_layout_new_0".equals(tag)) {
            return new SixUseCarLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_use_car_layout_new is invalid. Received: " + tag);
        }
        // Local id 199; consulatation here against consultation in the next two cases, so each tag
        // matches only its own spelling.
        case  LAYOUT_SIXVEHICLECONSULATATIONLAYOUT: {
          if ("layout/six_vehicle_consulatation_layout_0".equals(tag)) {
            return new SixVehicleConsulatationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consulatation_layout is invalid. Received: " + tag);
        }
        // Local id 200.
        case  LAYOUT_SIXVEHICLECONSULTATIONDETAILHEAD: {
          if ("layout/six_vehicle_consultation_detail_head_0".equals(tag)) {
            return new SixVehicleConsultationDetailHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consultation_detail_head is invalid. Received: " + tag);
        }
        // Local id 201.
        case  LAYOUT_SIXVEHICLECONSULTATIONHEADINFOINCLUDE: {
          if ("layout/six_vehicle_consultation_head_info_include_0".equals(tag)) {
            return new SixVehicleConsultationHeadInfoIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_consultation_head_info_include is invalid. Received: " + tag);
        }
        // Local id 202.
        case  LAYOUT_SIXVEHICLENOTIFYITEM1: {
          if ("layout/six_vehicle_notify_item1_0".equals(tag)) {
            return new SixVehicleNotifyItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_notify_item1 is invalid. Received: " + tag);
        }
        // Local id 203.
        case  LAYOUT_SIXWELCOME: {
          if ("layout/six_welcome_0".equals(tag)) {
            return new SixWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_welcome is invalid. Received: " + tag);
        }
        // Local id 204; six_wifi_update (205) and wifi_item_layout (219) have their own tags.
        case  LAYOUT_SIXWIFISETTING: {
          if ("layout/six_wifi_setting_0".equals(tag)) {
            return new SixWifiSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_wifi_setting is invalid. Received: " + tag);
        }
        // Local id 205, the last of the consecutive six_ layouts.
        case  LAYOUT_SIXWIFIUPDATE: {
          if ("layout/six_wifi_update_0".equals(tag)) {
            return new SixWifiUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_wifi_update is invalid. Received: " + tag);
        }
        // Local id 206.
        case  LAYOUT_STAREFENCEADDITEM: {
          if ("layout/star_efence_add_item_0".equals(tag)) {
            return new StarEfenceAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for star_efence_add_item is invalid. Received: " + tag);
        }
        // Local id 207.
        case  LAYOUT_STAREFENCEDETAILLAYOUT: {
          if ("layout/star_efence_detail_layout_0".equals(tag)) {
            return new StarEfenceDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for star_efence_detail_layout is invalid. Received: " + tag);
        }
        // Local id 208.
        case  LAYOUT_SUBSCRIBEDETAILITEM: {
          if ("layout/subscribe_detail_item_0".equals(tag)) {
            return new SubscribeDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_detail_item is invalid. Received: " + tag);
        }
        // Local id 209.
        case  LAYOUT_SUBSCRIBEFRAGLAYOUT: {
          if ("layout/subscribe_frag_layout_0".equals(tag)) {
            return new SubscribeFragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_frag_layout is invalid. Received: " + tag);
        }
        // Local id 210.
        case  LAYOUT_SUBSCRIBEITEM: {
          if ("layout/subscribe_item_0".equals(tag)) {
            return new SubscribeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for subscribe_item is invalid. Received: " + tag);
        }
        // Local id 211.
        case  LAYOUT_TOP10FRAGLAYOUT: {
          if ("layout/top_10_frag_layout_0".equals(tag)) {
            return new Top10FragLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_10_frag_layout is invalid. Received: " + tag);
        }
        // Local id 212; anslysis is written that way in the file name and the tag.
        case  LAYOUT_TRIPANSLYSISBEHAVIORFRAGMENTLAYOUT: {
          if ("layout/trip_anslysis_behavior_fragment_layout_0".equals(tag)) {
            return new TripAnslysisBehaviorFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_anslysis_behavior_fragment_layout is invalid. Received: " + tag);
        }
        // Local id 213.
        case  LAYOUT_TRIPANSLYSISCHILDFRAGMENTLAYOUT: {
          if ("layout/trip_anslysis_child_fragment_layout_0".equals(tag)) {
            return new TripAnslysisChildFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_anslysis_child_fragment_layout is invalid. Received: " + tag);
        }
        // Local id 214.
        case  LAYOUT_TRIPANSLYSISFOOTFRAGMENTLAYOUT: {
          if ("layout/trip_anslysis_foot_fragment_layout_0".equals(tag)) {
            return new TripAnslysisFootFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_anslysis_foot_fragment_layout is invalid. Received: " + tag);
        }
        // Local id 215.
        case  LAYOUT_TRIPDAYITEM: {
          if ("layout/trip_day_item_0".equals(tag)) {
            return new TripDayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_day_item is invalid. Received: " + tag);
        }
        // Local id 216.
        case  LAYOUT_TRIPFRAGMENTLAYOUT: {
          if ("layout/trip_fragment_layout_0".equals(tag)) {
            return new TripFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trip_fragment_layout is invalid. Received: " + tag);
        }
        // Local id 217.
        case  LAYOUT_VEHICLECONTROLNEW1: {
          if ("layout/vehicle_control_new1_0".equals(tag)) {
            return new VehicleControlNew1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_control_new1 is invalid. Received: " + tag);
        }
        // Local id 218.
        case  LAYOUT_VEHICLEINSPECTIONITEM: {
          if ("layout/vehicle_inspection_item_0".equals(tag)) {
            return new VehicleInspectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vehicle_inspection_item is invalid. Received: " + tag);
        }
        // Local id 219, the last of the alphabetical run.
        case  LAYOUT_WIFIITEMLAYOUT: {
          if ("layout/wifi_item_layout_0".equals(tag)) {
            return new WifiItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_item_layout is invalid. Received: " + tag);
        }
        // Local id 230; the binding class is named with its package because no import for it
        // exists in this class.
        case  LAYOUT_SIXVEHICLEMAINTENANCEITEMLV0: {
          if ("layout/six_vehicle_maintenance_item_lv0_0".equals(tag)) {
            return new com.renvenix.golo3.databinding.SixVehicleMaintenanceItemLv0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_vehicle_maintenance_item_lv0 is invalid. Received: " + tag);
        }
        // Local id 231, the last case.
        case  LAYOUT_SIXVEHICLEMAINTENANCEITEMLV1: {
          if ("layout/six_vehicle_maintenance_item_lv1_0".equals(tag)) {
            return new com.renvenix.golo3.databinding.SixVehicleMaintenanceItemLv1BindingImpl(component, view);
          }
          // IllegalArgumentException, unlike the RuntimeException for a missing tag, signals a tag
          // that exists but names another layout.
          throw new IllegalArgumentException("The tag for six_vehicle_maintenance_item_lv1 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout, so another mapper can be
    // asked.
    return null;
  }

  /**
   * The variant for layouts that inflate into several root views, passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every id falls through to the null below, even after the tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: it turns tag text back into a resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the answer for both a null tag and an unknown one.
      return 0;
    }
    // An exact string lookup: layout/six_main_0 gives R.layout.six_main, while
    // layout-land/six_main_0 finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing keeps an unknown tag from throwing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR index into a property name, using the holder table below.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index outside 0 to 42; for example, 0 gives _all and 42
    // gives withDrawalRecord.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new mapper are created on every call, with room for the single dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Listing this mapper makes the merging mapper consult the library's base adapter mapper as
    // well.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, the class initializes only when first used, so its 43 puts run on the
   * first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 42 fill exactly 43 slots, so the starting capacity is enough without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(43);

    static {
      // Index 0 is the data binding library's _all entry, used when every property changes at
      // once.
      sKeys.put(0, "_all");
      // The remaining names appear in sorted order, and each id is the name's position in that
      // order.
      sKeys.put(1, "batterTestHisotryEntity");
      sKeys.put(2, "blueToothDevice");
      sKeys.put(3, "businessInfo");
      sKeys.put(4, "businessInfo2");
      sKeys.put(5, "carNotifySettingBase");
      sKeys.put(6, "carNotifySettingEntity");
      sKeys.put(7, "carPlate");
      sKeys.put(8, "chatMessage");
      sKeys.put(9, "comment");
      sKeys.put(10, "data");
      sKeys.put(11, "device");
      sKeys.put(12, "deviceType");
      sKeys.put(13, "downLoadInfo");
      sKeys.put(14, "efence");
      sKeys.put(15, "feedBack");
      sKeys.put(16, "helpEntity");
      sKeys.put(17, "helpEntity1");
      sKeys.put(18, "inspectionEntity");
      sKeys.put(19, "loginHandler");
      sKeys.put(20, "maintenanceCyle");
      sKeys.put(21, "maintences");
      sKeys.put(22, "mobilityScooter");
      sKeys.put(23, "myBludeDevice");
      sKeys.put(24, "newScoreEntity");
      sKeys.put(25, "notdisturbTim");
      sKeys.put(26, "profitDetail");
      sKeys.put(27, "rankInfo");
      sKeys.put(28, "recordInfo");
      sKeys.put(29, "reportItem");
      sKeys.put(30, "scoreRule");
      sKeys.put(31, "shop");
      sKeys.put(32, "smsNotifyEntity");
      sKeys.put(33, "subItem");
      sKeys.put(34, "sublistBean");
      sKeys.put(35, "techOrderDetailInfo");
      sKeys.put(36, "techOrderInfo");
      sKeys.put(37, "tripDetailInfo");
      sKeys.put(38, "ttDevice");
      // vehicle (39) and vehicle1 (40) are separate properties, so convertBrIdToString(40) returns
      // vehicle1.
      sKeys.put(39, "vehicle");
      sKeys.put(40, "vehicle1");
      sKeys.put(41, "vehicleControlGroupInfo");
      sKeys.put(42, "withDrawalRecord");
    }
  }

  /**
   * The class initializes on the first getLayoutId call, which fills the tag-to-id map once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 219 rounds up to 256 buckets with a resize threshold of 192, so the 222 puts
     * trigger one resize to 512 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(219);

    static {
      // Each key is the tag string that the matching case in getDataBinder compares against,
      // mapped back to the R.layout id.
      sKeys.put("layout/act_oil_statistics_layout_0", com.renvenix.golo3.R.layout.act_oil_statistics_layout);
      sKeys.put("layout/activity_area_sort_list_0", com.renvenix.golo3.R.layout.activity_area_sort_list);
      sKeys.put("layout/activity_bind_device_0", com.renvenix.golo3.R.layout.activity_bind_device);
      sKeys.put("layout/activity_car_key_0", com.renvenix.golo3.R.layout.activity_car_key);
      sKeys.put("layout/activity_control_item_layout_0", com.renvenix.golo3.R.layout.activity_control_item_layout);
      sKeys.put("layout/activity_create_qr_0", com.renvenix.golo3.R.layout.activity_create_qr);
      sKeys.put("layout/activity_device_type_itemx_0", com.renvenix.golo3.R.layout.activity_device_type_itemx);
      sKeys.put("layout/activity_fuel_update_0", com.renvenix.golo3.R.layout.activity_fuel_update);
      sKeys.put("layout/activity_get_score_clude_layout_0", com.renvenix.golo3.R.layout.activity_get_score_clude_layout);
      sKeys.put("layout/activity_huds_0", com.renvenix.golo3.R.layout.activity_huds);
      sKeys.put("layout/activity_live_video_0", com.renvenix.golo3.R.layout.activity_live_video);
      sKeys.put("layout/activity_live_video_tf_0", com.renvenix.golo3.R.layout.activity_live_video_tf);
      sKeys.put("layout/activity_lottery_0", com.renvenix.golo3.R.layout.activity_lottery);
      sKeys.put("layout/activity_new_energy_0", com.renvenix.golo3.R.layout.activity_new_energy);
      sKeys.put("layout/activity_oil_consumption_0", com.renvenix.golo3.R.layout.activity_oil_consumption);
      sKeys.put("layout/activity_oil_note_0", com.renvenix.golo3.R.layout.activity_oil_note);
      sKeys.put("layout/activity_profit_layout_0", com.renvenix.golo3.R.layout.activity_profit_layout);
      sKeys.put("layout/activity_profit_list_item_0", com.renvenix.golo3.R.layout.activity_profit_list_item);
      sKeys.put("layout/activity_qr_0", com.renvenix.golo3.R.layout.activity_qr);
      sKeys.put("layout/activity_qr_guide_layout_0", com.renvenix.golo3.R.layout.activity_qr_guide_layout);
      sKeys.put("layout/activity_quotation_0", com.renvenix.golo3.R.layout.activity_quotation);
      sKeys.put("layout/activity_recommend_detail_0", com.renvenix.golo3.R.layout.activity_recommend_detail);
      sKeys.put("layout/activity_score_layout_0", com.renvenix.golo3.R.layout.activity_score_layout);
      sKeys.put("layout/activity_score_layout1_0", com.renvenix.golo3.R.layout.activity_score_layout1);
      sKeys.put("layout/activity_score_list_item_0", com.renvenix.golo3.R.layout.activity_score_list_item);
      sKeys.put("layout/activity_score_rule_item_0", com.renvenix.golo3.R.layout.activity_score_rule_item);
      sKeys.put("layout/activity_scores_cicp_0", com.renvenix.golo3.R.layout.activity_scores_cicp);
      sKeys.put("layout/activity_shopinfo_0", com.renvenix.golo3.R.layout.activity_shopinfo);
      sKeys.put("layout/activity_subscribe_detail_0", com.renvenix.golo3.R.layout.activity_subscribe_detail);
      sKeys.put("layout/activity_tech_order_detail_layout_0", com.renvenix.golo3.R.layout.activity_tech_order_detail_layout);
      // layout/activity_tf_4g_0 maps to R.layout.activity_tf_4g, the reverse of the static put
      // that gives 31.
      sKeys.put("layout/activity_tf_4g_0", com.renvenix.golo3.R.layout.activity_tf_4g);
      sKeys.put("layout/activity_upload_driving_license_0", com.renvenix.golo3.R.layout.activity_upload_driving_license);
      sKeys.put("layout/activity_withdrawal_layout_0", com.renvenix.golo3.R.layout.activity_withdrawal_layout);
      sKeys.put("layout/add_car_layout_0", com.renvenix.golo3.R.layout.add_car_layout);
      sKeys.put("layout/add_content_oil_0", com.renvenix.golo3.R.layout.add_content_oil);
      sKeys.put("layout/add_emergency_contact_layout_0", com.renvenix.golo3.R.layout.add_emergency_contact_layout);
      sKeys.put("layout/article_item_0", com.renvenix.golo3.R.layout.article_item);
      sKeys.put("layout/base_items_layout_0", com.renvenix.golo3.R.layout.base_items_layout);
      sKeys.put("layout/basic_detection_0", com.renvenix.golo3.R.layout.basic_detection);
      sKeys.put("layout/basic_remote_0", com.renvenix.golo3.R.layout.basic_remote);
      sKeys.put("layout/bottom_share_menu_0", com.renvenix.golo3.R.layout.bottom_share_menu);
      sKeys.put("layout/brand_item_0", com.renvenix.golo3.R.layout.brand_item);
      sKeys.put("layout/brand_select_item_0", com.renvenix.golo3.R.layout.brand_select_item);
      sKeys.put("layout/brand_select_layout_0", com.renvenix.golo3.R.layout.brand_select_layout);
      sKeys.put("layout/car_care_frag_layout_0", com.renvenix.golo3.R.layout.car_care_frag_layout);
      sKeys.put("layout/car_dpf_process_layout_0", com.renvenix.golo3.R.layout.car_dpf_process_layout);
      sKeys.put("layout/car_hud_layout_0", com.renvenix.golo3.R.layout.car_hud_layout);
      sKeys.put("layout/car_insepction_process_item_0", com.renvenix.golo3.R.layout.car_insepction_process_item);
      sKeys.put("layout/car_insepction_process_item_db_0", com.renvenix.golo3.R.layout.car_insepction_process_item_db);
      sKeys.put("layout/car_insepction_process_layout_0", com.renvenix.golo3.R.layout.car_insepction_process_layout);
      sKeys.put("layout/car_insepction_process_layout1_0", com.renvenix.golo3.R.layout.car_insepction_process_layout1);
      sKeys.put("layout/car_insepction_process_layout_db_0", com.renvenix.golo3.R.layout.car_insepction_process_layout_db);
      sKeys.put("layout/car_rental_frag_layout_0", com.renvenix.golo3.R.layout.car_rental_frag_layout);
      sKeys.put("layout/cars_item_layout_0", com.renvenix.golo3.R.layout.cars_item_layout);
      sKeys.put("layout/change_control_pwd_layout_0", com.renvenix.golo3.R.layout.change_control_pwd_layout);
      sKeys.put("layout/change_paw_0", com.renvenix.golo3.R.layout.change_paw);
      sKeys.put("layout/common_search_layout_0", com.renvenix.golo3.R.layout.common_search_layout);
      sKeys.put("layout/consumption_item_0", com.renvenix.golo3.R.layout.consumption_item);
      sKeys.put("layout/control_activity_pay_layout_0", com.renvenix.golo3.R.layout.control_activity_pay_layout);
      sKeys.put("layout/control_subscrbe_item_0", com.renvenix.golo3.R.layout.control_subscrbe_item);
      sKeys.put("layout/control_subscrbe_item1_0", com.renvenix.golo3.R.layout.control_subscrbe_item1);
      sKeys.put("layout/device_element1_0", com.renvenix.golo3.R.layout.device_element1);
      sKeys.put("layout/device_item_layout_0", com.renvenix.golo3.R.layout.device_item_layout);
      sKeys.put("layout/dialog_chart_sift_0", com.renvenix.golo3.R.layout.dialog_chart_sift);
      sKeys.put("layout/dialog_interest_look_0", com.renvenix.golo3.R.layout.dialog_interest_look);
      sKeys.put("layout/dialog_maintenance_cycle_setting_layout_0", com.renvenix.golo3.R.layout.dialog_maintenance_cycle_setting_layout);
      sKeys.put("layout/dialog_select_car1_item_0", com.renvenix.golo3.R.layout.dialog_select_car1_item);
      sKeys.put("layout/dialog_select_car_item_0", com.renvenix.golo3.R.layout.dialog_select_car_item);
      sKeys.put("layout/dialog_sign_in_get_score_layout_0", com.renvenix.golo3.R.layout.dialog_sign_in_get_score_layout);
      sKeys.put("layout/dpf_pretip_0", com.renvenix.golo3.R.layout.dpf_pretip);
      sKeys.put("layout/efence_grid_layout_0", com.renvenix.golo3.R.layout.efence_grid_layout);
      sKeys.put("layout/filter_activity_layout_0", com.renvenix.golo3.R.layout.filter_activity_layout);
      sKeys.put("layout/find_device_for_vehicle_0", com.renvenix.golo3.R.layout.find_device_for_vehicle);
      sKeys.put("layout/fragment_connect_device_recorder_0", com.renvenix.golo3.R.layout.fragment_connect_device_recorder);
      sKeys.put("layout/fragment_input_car_plate_0", com.renvenix.golo3.R.layout.fragment_input_car_plate);
      sKeys.put("layout/fragment_input_car_plate_recorder_0", com.renvenix.golo3.R.layout.fragment_input_car_plate_recorder);
      sKeys.put("layout/fragment_inster_device_0", com.renvenix.golo3.R.layout.fragment_inster_device);
      sKeys.put("layout/fragment_scan_device_0", com.renvenix.golo3.R.layout.fragment_scan_device);
      sKeys.put("layout/fragment_start_car_0", com.renvenix.golo3.R.layout.fragment_start_car);
      sKeys.put("layout/fragment_submit_vehicle_info_0", com.renvenix.golo3.R.layout.fragment_submit_vehicle_info);
      sKeys.put("layout/fragment_submit_vehicle_info_x_0", com.renvenix.golo3.R.layout.fragment_submit_vehicle_info_x);
      sKeys.put("layout/fragment_submit_vehicle_info_xx_0", com.renvenix.golo3.R.layout.fragment_submit_vehicle_info_xx);
      sKeys.put("layout/fragment_webview_0", com.renvenix.golo3.R.layout.fragment_webview);
      sKeys.put("layout/garage_detail_layout_0", com.renvenix.golo3.R.layout.garage_detail_layout);
      sKeys.put("layout/garage_frag_layout_0", com.renvenix.golo3.R.layout.garage_frag_layout);
      sKeys.put("layout/garage_item_0", com.renvenix.golo3.R.layout.garage_item);
      sKeys.put("layout/garage_top_item_0", com.renvenix.golo3.R.layout.garage_top_item);
      sKeys.put("layout/hp_frag_layout_0", com.renvenix.golo3.R.layout.hp_frag_layout);
      sKeys.put("layout/im_about_new_0", com.renvenix.golo3.R.layout.im_about_new);
      sKeys.put("layout/im_activity_feed_back_head_0", com.renvenix.golo3.R.layout.im_activity_feed_back_head);
      sKeys.put("layout/im_not_disturb_timepicker_0", com.renvenix.golo3.R.layout.im_not_disturb_timepicker);
      sKeys.put("layout/include_oil_chart_0", com.renvenix.golo3.R.layout.include_oil_chart);
      sKeys.put("layout/input_layout_0", com.renvenix.golo3.R.layout.input_layout);
      sKeys.put("layout/interest_plus_layout_0", com.renvenix.golo3.R.layout.interest_plus_layout);
      sKeys.put("layout/item_blue_device_0", com.renvenix.golo3.R.layout.item_blue_device);
      sKeys.put("layout/item_car_plate_0", com.renvenix.golo3.R.layout.item_car_plate);
      sKeys.put("layout/item_feedback_0", com.renvenix.golo3.R.layout.item_feedback);
      sKeys.put("layout/item_feedback_common_0", com.renvenix.golo3.R.layout.item_feedback_common);
      sKeys.put("layout/item_footer_0", com.renvenix.golo3.R.layout.item_footer);
      sKeys.put("layout/item_god_stick_rank_0", com.renvenix.golo3.R.layout.item_god_stick_rank);
      sKeys.put("layout/item_goods_layout_0", com.renvenix.golo3.R.layout.item_goods_layout);
      sKeys.put("layout/item_nearby_shop_0", com.renvenix.golo3.R.layout.item_nearby_shop);
      sKeys.put("layout/item_nearby_shop1_0", com.renvenix.golo3.R.layout.item_nearby_shop1);
      sKeys.put("layout/item_nearby_shop2_0", com.renvenix.golo3.R.layout.item_nearby_shop2);
      sKeys.put("layout/item_oil_note_list_0", com.renvenix.golo3.R.layout.item_oil_note_list);
      sKeys.put("layout/item_team_view_0", com.renvenix.golo3.R.layout.item_team_view);
      sKeys.put("layout/item_tech_order_record_0", com.renvenix.golo3.R.layout.item_tech_order_record);
      // Included like every other layout, even though its local id is 220.
      sKeys.put("layout/item_trading_record_0", com.renvenix.golo3.R.layout.item_trading_record);
      sKeys.put("layout/item_withdrawal_record_0", com.renvenix.golo3.R.layout.item_withdrawal_record);
      sKeys.put("layout/ji_shi_item_0", com.renvenix.golo3.R.layout.ji_shi_item);
      sKeys.put("layout/js_frag_layout_0", com.renvenix.golo3.R.layout.js_frag_layout);
      sKeys.put("layout/letter_item_0", com.renvenix.golo3.R.layout.letter_item);
      sKeys.put("layout/maintenance_record_item_info_0", com.renvenix.golo3.R.layout.maintenance_record_item_info);
      sKeys.put("layout/malfunction_item_0", com.renvenix.golo3.R.layout.malfunction_item);
      sKeys.put("layout/map_color_item_0", com.renvenix.golo3.R.layout.map_color_item);
      sKeys.put("layout/mechanic_detail_layout_0", com.renvenix.golo3.R.layout.mechanic_detail_layout);
      sKeys.put("layout/mechanic_top_item_0", com.renvenix.golo3.R.layout.mechanic_top_item);
      sKeys.put("layout/mileage_record_layout_0", com.renvenix.golo3.R.layout.mileage_record_layout);
      sKeys.put("layout/new_car_god_stick1_activity_0", com.renvenix.golo3.R.layout.new_car_god_stick1_activity);
      sKeys.put("layout/new_car_info_activity_0", com.renvenix.golo3.R.layout.new_car_info_activity);
      sKeys.put("layout/new_car_item_layout_0", com.renvenix.golo3.R.layout.new_car_item_layout);
      sKeys.put("layout/new_car_landscape_layout_0", com.renvenix.golo3.R.layout.new_car_landscape_layout);
      sKeys.put("layout/new_car_landscape_layout_h_0", com.renvenix.golo3.R.layout.new_car_landscape_layout_h);
      sKeys.put("layout/new_car_landscape_layout_v_0", com.renvenix.golo3.R.layout.new_car_landscape_layout_v);
      sKeys.put("layout/new_car_motormeter_control_area_0", com.renvenix.golo3.R.layout.new_car_motormeter_control_area);
      sKeys.put("layout/new_device_info_activity_0", com.renvenix.golo3.R.layout.new_device_info_activity);
      sKeys.put("layout/new_diag_process_dialog_0", com.renvenix.golo3.R.layout.new_diag_process_dialog);
      sKeys.put("layout/new_energy_car_item_0", com.renvenix.golo3.R.layout.new_energy_car_item);
      sKeys.put("layout/new_energy_frag_layout_0", com.renvenix.golo3.R.layout.new_energy_frag_layout);
      sKeys.put("layout/new_maintenance_layout_0", com.renvenix.golo3.R.layout.new_maintenance_layout);
      sKeys.put("layout/new_trip_all_statistics_personal_records_layout_0", com.renvenix.golo3.R.layout.new_trip_all_statistics_personal_records_layout);
      sKeys.put("layout/new_trip_analysis_layout_0", com.renvenix.golo3.R.layout.new_trip_analysis_layout);
      sKeys.put("layout/new_trip_base_static_layout_0", com.renvenix.golo3.R.layout.new_trip_base_static_layout);
      sKeys.put("layout/new_trip_detail_child_include_layout_0", com.renvenix.golo3.R.layout.new_trip_detail_child_include_layout);
      sKeys.put("layout/new_trip_detail_layout_0", com.renvenix.golo3.R.layout.new_trip_detail_layout);
      sKeys.put("layout/new_trip_detail_layout1_0", com.renvenix.golo3.R.layout.new_trip_detail_layout1);
      sKeys.put("layout/new_trip_detail_single_data_layout_0", com.renvenix.golo3.R.layout.new_trip_detail_single_data_layout);
      sKeys.put("layout/new_trip_mileage_static_layout_0", com.renvenix.golo3.R.layout.new_trip_mileage_static_layout);
      sKeys.put("layout/new_trip_personal_records_item_0", com.renvenix.golo3.R.layout.new_trip_personal_records_item);
      sKeys.put("layout/new_trip_static_type_layout_0", com.renvenix.golo3.R.layout.new_trip_static_type_layout);
      sKeys.put("layout/personalinformation_phone_bind_0", com.renvenix.golo3.R.layout.personalinformation_phone_bind);
      sKeys.put("layout/pre_control_single_btn_0", com.renvenix.golo3.R.layout.pre_control_single_btn);
      sKeys.put("layout/pre_device_list_layout_0", com.renvenix.golo3.R.layout.pre_device_list_layout);
      sKeys.put("layout/pre_not_disturb_time_list_layout_0", com.renvenix.golo3.R.layout.pre_not_disturb_time_list_layout);
      sKeys.put("layout/pre_oil_type_and_price_0", com.renvenix.golo3.R.layout.pre_oil_type_and_price);
      sKeys.put("layout/private_setting_0", com.renvenix.golo3.R.layout.private_setting);
      sKeys.put("layout/recommend_frag_x_layout_0", com.renvenix.golo3.R.layout.recommend_frag_x_layout);
      sKeys.put("layout/rental_item_0", com.renvenix.golo3.R.layout.rental_item);
      sKeys.put("layout/search_sort_list_0", com.renvenix.golo3.R.layout.search_sort_list);
      sKeys.put("layout/search_view_0", com.renvenix.golo3.R.layout.search_view);
      sKeys.put("layout/select_date_layout_0", com.renvenix.golo3.R.layout.select_date_layout);
      sKeys.put("layout/select_date_month_layout_0", com.renvenix.golo3.R.layout.select_date_month_layout);
      sKeys.put("layout/select_item_0", com.renvenix.golo3.R.layout.select_item);
      sKeys.put("layout/seller_mileage_record_item_0", com.renvenix.golo3.R.layout.seller_mileage_record_item);
      sKeys.put("layout/series_item_0", com.renvenix.golo3.R.layout.series_item);
      sKeys.put("layout/set_paw_0", com.renvenix.golo3.R.layout.set_paw);
      sKeys.put("layout/single_bottom_layout_0", com.renvenix.golo3.R.layout.single_bottom_layout);
      sKeys.put("layout/six_account_psw_login_0", com.renvenix.golo3.R.layout.six_account_psw_login);
      sKeys.put("layout/six_add_cost_nomal_0", com.renvenix.golo3.R.layout.six_add_cost_nomal);
      sKeys.put("layout/six_add_cost_oil_0", com.renvenix.golo3.R.layout.six_add_cost_oil);
      sKeys.put("layout/six_alert_layout_0", com.renvenix.golo3.R.layout.six_alert_layout);
      sKeys.put("layout/six_alert_vibration_layout_0", com.renvenix.golo3.R.layout.six_alert_vibration_layout);
      sKeys.put("layout/six_alert_water_dialog_0", com.renvenix.golo3.R.layout.six_alert_water_dialog);
      sKeys.put("layout/six_bind_mobile_0", com.renvenix.golo3.R.layout.six_bind_mobile);
      sKeys.put("layout/six_car_body_head_0", com.renvenix.golo3.R.layout.six_car_body_head);
      sKeys.put("layout/six_car_body_include_data1_layout_0", com.renvenix.golo3.R.layout.six_car_body_include_data1_layout);
      sKeys.put("layout/six_car_body_include_data2_layout_0", com.renvenix.golo3.R.layout.six_car_body_include_data2_layout);
      sKeys.put("layout/six_car_body_menu_item_0", com.renvenix.golo3.R.layout.six_car_body_menu_item);
      sKeys.put("layout/six_car_brand_layout_0", com.renvenix.golo3.R.layout.six_car_brand_layout);
      sKeys.put("layout/six_car_choose_type_layout_0", com.renvenix.golo3.R.layout.six_car_choose_type_layout);
      sKeys.put("layout/six_car_item_0", com.renvenix.golo3.R.layout.six_car_item);
      sKeys.put("layout/six_control_reset_psw_layout_0", com.renvenix.golo3.R.layout.six_control_reset_psw_layout);
      sKeys.put("layout/six_find_device_layout_0", com.renvenix.golo3.R.layout.six_find_device_layout);
      sKeys.put("layout/six_find_device_layout1_0", com.renvenix.golo3.R.layout.six_find_device_layout1);
      sKeys.put("layout/six_find_device_step_layout_0", com.renvenix.golo3.R.layout.six_find_device_step_layout);
      sKeys.put("layout/six_flow_recharge_0", com.renvenix.golo3.R.layout.six_flow_recharge);
      sKeys.put("layout/six_login_0", com.renvenix.golo3.R.layout.six_login);
      sKeys.put("layout/six_login_register_0", com.renvenix.golo3.R.layout.six_login_register);
      // Example for getLayoutId: layout/six_main_0 gives R.layout.six_main.
      sKeys.put("layout/six_main_0", com.renvenix.golo3.R.layout.six_main);
      sKeys.put("layout/six_map_base_layout_0", com.renvenix.golo3.R.layout.six_map_base_layout);
      sKeys.put("layout/six_map_play_0", com.renvenix.golo3.R.layout.six_map_play);
      sKeys.put("layout/six_modify_carnum_0", com.renvenix.golo3.R.layout.six_modify_carnum);
      sKeys.put("layout/six_not_disturbtime_item_layout_0", com.renvenix.golo3.R.layout.six_not_disturbtime_item_layout);
      sKeys.put("layout/six_prefect_info_0", com.renvenix.golo3.R.layout.six_prefect_info);
      sKeys.put("layout/six_registe_0", com.renvenix.golo3.R.layout.six_registe);
      sKeys.put("layout/six_registe_completion_0", com.renvenix.golo3.R.layout.six_registe_completion);
      sKeys.put("layout/six_release_consulatation_0", com.renvenix.golo3.R.layout.six_release_consulatation);
      sKeys.put("layout/six_release_consulatation_select_single_pic_0", com.renvenix.golo3.R.layout.six_release_consulatation_select_single_pic);
      sKeys.put("layout/six_remote_control_layout_0", com.renvenix.golo3.R.layout.six_remote_control_layout);
      sKeys.put("layout/six_remote_control_user_0", com.renvenix.golo3.R.layout.six_remote_control_user);
      sKeys.put("layout/six_report_item_layout_0", com.renvenix.golo3.R.layout.six_report_item_layout);
      sKeys.put("layout/six_report_layout_0", com.renvenix.golo3.R.layout.six_report_layout);
      sKeys.put("layout/six_reset_psw_0", com.renvenix.golo3.R.layout.six_reset_psw);
      sKeys.put("layout/six_scan_qrcode_layout_0", com.renvenix.golo3.R.layout.six_scan_qrcode_layout);
      sKeys.put("layout/six_sms_code_login_0", com.renvenix.golo3.R.layout.six_sms_code_login);
      sKeys.put("layout/six_traffic_layout_0", com.renvenix.golo3.R.layout.six_traffic_layout);
      sKeys.put("layout/six_update_emergency_contact_layout_0", com.renvenix.golo3.R.layout.six_update_emergency_contact_layout);
      sKeys.put("layout/six_use_car_layout_0", com.renvenix.golo3.R.layout.six_use_car_layout);
      sKeys.put("layout/six_use_car_layout_new_0", com.renvenix.golo3.R.layout.six_use_car_layout_new);
      sKeys.put("layout/six_vehicle_consulatation_layout_0", com.renvenix.golo3.R.layout.six_vehicle_consulatation_layout);
      sKeys.put("layout/six_vehicle_consultation_detail_head_0", com.renvenix.golo3.R.layout.six_vehicle_consultation_detail_head);
      sKeys.put("layout/six_vehicle_consultation_head_info_include_0", com.renvenix.golo3.R.layout.six_vehicle_consultation_head_info_include);
      sKeys.put("layout/six_vehicle_notify_item1_0", com.renvenix.golo3.R.layout.six_vehicle_notify_item1);
      sKeys.put("layout/six_welcome_0", com.renvenix.golo3.R.layout.six_welcome);
      sKeys.put("layout/six_wifi_setting_0", com.renvenix.golo3.R.layout.six_wifi_setting);
      sKeys.put("layout/six_wifi_update_0", com.renvenix.golo3.R.layout.six_wifi_update);
      sKeys.put("layout/star_efence_add_item_0", com.renvenix.golo3.R.layout.star_efence_add_item);
      sKeys.put("layout/star_efence_detail_layout_0", com.renvenix.golo3.R.layout.star_efence_detail_layout);
      sKeys.put("layout/subscribe_detail_item_0", com.renvenix.golo3.R.layout.subscribe_detail_item);
      sKeys.put("layout/subscribe_frag_layout_0", com.renvenix.golo3.R.layout.subscribe_frag_layout);
      sKeys.put("layout/subscribe_item_0", com.renvenix.golo3.R.layout.subscribe_item);
      sKeys.put("layout/top_10_frag_layout_0", com.renvenix.golo3.R.layout.top_10_frag_layout);
      sKeys.put("layout/trip_anslysis_behavior_fragment_layout_0", com.renvenix.golo3.R.layout.trip_anslysis_behavior_fragment_layout);
      sKeys.put("layout/trip_anslysis_child_fragment_layout_0", com.renvenix.golo3.R.layout.trip_anslysis_child_fragment_layout);
      sKeys.put("layout/trip_anslysis_foot_fragment_layout_0", com.renvenix.golo3.R.layout.trip_anslysis_foot_fragment_layout);
      sKeys.put("layout/trip_day_item_0", com.renvenix.golo3.R.layout.trip_day_item);
      sKeys.put("layout/trip_fragment_layout_0", com.renvenix.golo3.R.layout.trip_fragment_layout);
      sKeys.put("layout/vehicle_control_new1_0", com.renvenix.golo3.R.layout.vehicle_control_new1);
      sKeys.put("layout/vehicle_inspection_item_0", com.renvenix.golo3.R.layout.vehicle_inspection_item);
      sKeys.put("layout/wifi_item_layout_0", com.renvenix.golo3.R.layout.wifi_item_layout);
      // The key ends in lv0_0: the layout's own name followed by the _0 that every tag here
      // carries.
      sKeys.put("layout/six_vehicle_maintenance_item_lv0_0", com.renvenix.golo3.R.layout.six_vehicle_maintenance_item_lv0);
      // The last of the 222 keys, the same count as the SparseIntArray puts, so each layout can be
      // found from its id and from its tag.
      sKeys.put("layout/six_vehicle_maintenance_item_lv1_0", com.renvenix.golo3.R.layout.six_vehicle_maintenance_item_lv1);
    }
  }
}
