/*
 * This activity is the app's main screen. On creation it loads the settings, builds five card
 * arrays from string-array resources and shows them in a ViewPager2 with linked tabs. It may then
 * show a startup dialog, or reopen the last part the user saved. openPart routes each card in one
 * of four ways: a not-ready notice, a purchase prompt, a random quiz from showQuest, or saving the
 * card to the "CONSOLE_GAMES_02" preferences and starting HTMLViewer before this activity
 * finishes. Every method shares the settings field, which is saved on pause and destroy. The menu
 * toggles the theme (through restartActivity), daily quotes and keep-screen-on, and opens
 * purchase, share and external links.
 */
package com.zenvitra.consolegameslv02;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvitra.consolegameslv02.HTMLViewer.HTMLViewer;

import adapters.TabsAdapter;
import items.CardItem;
import app.settings.AppSettings;
import dates.DateHelper;
import listeners.AdClickListener;
import listeners.PageChangeListener;
import listeners.TabConfigurator;
import phrases.Quote;
import phrases.QuoteStore;
import app.billing.BillingManager;
import app.billing.QueryProductsRunnable;
import app.factory.GameComponents;
import app.factory.Quest;
import tracking.Analytics;

import java.security.MessageDigest;
import java.util.Vector;

/**
 * Dialogs come from three builders (showDialog, showMainDialog, showBuyDialog). Each one guards
 * show() with isFinishing so that a dialog is never attached to an activity that is being closed.
 */
public class MainActivity extends AppCompatActivity {
  /**
   * наборы разделов в разных вкладках
   */
  public CardItem[] tab1Parts, tab2Parts, tab3Parts, tab4Parts, tab5Parts;

  /**
   * массив массивов разделов
   */
  public Vector<CardItem[]> tabParts;
  /**
   * разные настройки
   */
  public AppSettings settings;
  /**
   * генератор случайных вопросов
   */
  public GameComponents questSelector;
  /**
   * объект биллинга
   */
  public BillingManager billing;
  /**
   * аналитика
   */
  public Analytics analytics;
  /**
   * ViewPager с разными экранами
   */
  public ViewPager2 pager;
  /**
   * Вкладки
   */
  public TabLayout tabLayout;
  /**
   * Текущий вопрос
   */
  public Quest currentQuest;
  /**
   * Сообщения для показа
   */
  public QuoteStore quotes;
  /**
   * Коды символов ожидаемой подписи приложения
   */
  public int[] signatureCodes = {
      109,113,76,104,57,81,98,72,55,110,
      77,122,82,86,71,78,99,122,68,73,
      78,79,119,65,89,112,77,61,10};
  /**
   * Служебный помощник для получения значения даты
   */
  public DateHelper dateHelper;
  /**
   * Данные разделов загружаемой вкладки
   */
  public String[] partData;
  /**
   * Количество полей у каждого раздела
   */
  public int fieldsPerPart = 7;

  /**
   * Признак открытия просмотрщика
   */
  public static boolean viewerOpened = false;
  /**
   * Контекст активности для доступа из других классов
   */
  public static Context appContext;

  /**
   * Order matters here. The settings are read and the theme is set before super.onCreate and
   * setContentView, because a theme applied after the layout is inflated would not style it.
   * appContext is assigned before the loadParts calls, which resolve icon ids through that static.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // countRun goes up and is saved on every creation, including the recreation done by
    // restartActivity. The dialog choice below reads it through the countRun > 5 and countRun % 3
    // tests.
    settings = new AppSettings(getApplicationContext());
    settings.countRun++;
    settings.save();
    // Only styleNumber 0 or 1 picks a theme here; any other value keeps the theme set for the
    // activity.
    if (settings.styleNumber == 0)
      setTheme(R.style.AppThemeLight);
    else if (settings.styleNumber == 1)
      setTheme(R.style.AppThemeDark);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    dateHelper = new DateHelper(1);
    quotes = new QuoteStore(this);
    questSelector = new GameComponents(settings, this);
    // The static context lets loadParts and openPart reach resources and start the viewer through
    // this activity.
    appContext = this;
    billing = new BillingManager(this);
    setTitle(R.string.titleAPP);
    analytics = new Analytics(getApplication());
    // Each loadParts call overwrites the partData field, so once these five calls finish it holds
    // the numbered strings of the fifth tab.
    tab1Parts = loadParts(1);
    tab2Parts = loadParts(2);
    tab3Parts = loadParts(3);
    tab4Parts = loadParts(4);
    tab5Parts = loadParts(5);
    // The index order of tabParts (0 to 4) is the tab order that TabsAdapter receives. Six tab
    // names are passed alongside the five part arrays.
    tabParts = new Vector<>();
    tabParts.add(tab1Parts);
    tabParts.add(tab2Parts);
    tabParts.add(tab3Parts);
    tabParts.add(tab4Parts);
    tabParts.add(tab5Parts);
    // называем вкладки
    String[] tabNames = new String[]{
        getResources().getString(R.string.tab01),
        getResources().getString(R.string.tab02),
        getResources().getString(R.string.tab03),
        getResources().getString(R.string.tab04),
        getResources().getString(R.string.tab05),
        getResources().getString(R.string.tab06)};
    // находим пейджер и вешаем на него адаптер
    pager = findViewById(R.id.viewpager);
    // An offscreen limit of 6 keeps all six pages alive. Turning off saving stops ViewPager2 from
    // restoring its own page, so the tab selected from settings.numberLayout below decides the
    // start page.
    pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    pager.setOffscreenPageLimit(6);
    pager.setSaveEnabled(false);
    // The callback is given the activity, so page changes can reach the shared settings and
    // fields.
    PageChangeListener callback = new PageChangeListener(this);
    pager.registerOnPageChangeCallback(callback);
    TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager(), getLifecycle(),
        this, tabNames, tabParts, this);
    pager.setAdapter(tabsAdapter);
    // находим вкладки
    tabLayout = findViewById(R.id.sliding_tabs);
    tabLayout.refreshDrawableState();
    TabConfigurator strategy = new TabConfigurator(this, tabNames);
    // The mediator creates the tabs from the adapter only on attach(), so getTabAt below finds the
    // saved tab only after this call.
    final TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, strategy);
    mediator.attach();
    // выбираем сохраненную вкладку
    tabLayout.getTabAt(settings.numberLayout).select();
    // показываем цитату, если это настроено
    if (settings.celebration) {
      // The quote dialog appears at most once per date, because celebrationData stores the date of
      // the last showing. getRandomQuote is called once to test for a non-empty quote and again to
      // build the message, so the quote shown may differ from the one tested. Both calls draw from
      // the same day's set.
      if (!dateHelper.currentDate().equals(settings.celebrationData)
          && !getRandomQuote().equals("")) {
        showDialog(getString(R.string.celebre_caption),
            getString(R.string.celebre_text) + " " + getRandomQuote(),
            "", "");
        settings.celebrationData = dateHelper.currentDate();
        settings.save();
      }
    }

    // выбираем диалог
      if ((settings.isFullPacket || settings.isActivated) && !settings.checked[2])
        showMainDialog(getString(R.string.app_name),R.drawable.screen01,
            getString(R.string.screen_thank_for_buy),2,
            getString(R.string.button_OK),"",
            getResources().getString(R.string.dont_show_window),
            "");
      else if(settings.checked[0]||settings.countRun>5){
        // The branches are tried in order. Activated or full users get the thank-you dialog
        // (checkbox slot 2) unless they suppressed it. Otherwise, if slot 0 is ticked or there
        // have been more than five runs, the knowledge-check dialog (slot 1) appears only when
        // countRun is divisible by three, for example on run 6 or 9 but not 7 or 8. In every other
        // case, users without the full packet get the welcome dialog (slot 0).
        if(!settings.checked[1]&&settings.countRun%3==0)
        showMainDialog(getResources().getString(R.string.control_znaniy),R.drawable.screen02,
            getString(R.string.screen02_text),1,
            "OK","",
            getResources().getString(R.string.dont_show_window),
            "");
        }else
           if(!settings.isFullPacket)
          showMainDialog(getString(R.string.app_name),R.drawable.screen0125,
              getString(R.string.screen01_text),0,
              getString(R.string.button_OK),"",
              getResources().getString(R.string.dont_show_window),
              "");
    // проверка настройки окна
    updateScreenFlags();
    // getInstallerPackageName returns null when the installer is unknown, so the null test keeps
    // startsWith from being called on null.
    String installer = getApplicationContext().getPackageManager().
        getInstallerPackageName(getApplicationContext().getPackageName());
    boolean isFromGP = installer != null && installer.startsWith("com.android.vending");
    // The settings receive one of two fixed argument sets to setWidthScreen, chosen by whether the
    // installer matched the store prefix.
    if (!isFromGP)
      settings.setWidthScreen(2, 2, 2, 64, 2);
    else settings.setWidthScreen(1, 1, 0, 2, 5);
    // собираем ожидаемую подпись из кодов символов
    String signature = "";
    // The expected value is built by turning each stored int into a char and appending it in
    // order.
    for (int i = 0; i < signatureCodes.length; i++)
      signature = signature + (char) signatureCodes[i];
    // а теперь вычислим подпись установленного пакета
    String currentSignature = null;
    // The SHA digest of each signing certificate is Base64-encoded with the DEFAULT flags. When
    // there are several signatures, only the last one's encoding remains in currentSignature. Any
    // exception leaves it null.
    try {
      PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      for (Signature sig : info.signatures) {
        MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(sig.toByteArray());
        currentSignature = Base64.encodeToString(digest.digest(), Base64.DEFAULT);
      }
    } catch (Exception e) {
    }
    // String.equals(null) is false, so a failed lookup takes the same branch as a mismatch and
    // calls setWidthScreen with the first argument set.
    if (!signature.equals(currentSignature))
      settings.setWidthScreen(16, 2, 2, 8, 2);
    else settings.setWidthScreen(1, 1, 1, 5, 2);
    AppSettings.appContext.getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE).getInt("scrollLastPosition", 0);
    // getExtras() is null for an intent without extras, which is why the default value is kept in
    // that case.
    Bundle extras = getIntent().getExtras();
    // "true" is the default, so a plain launch, or one whose extras lack load_page, restores the
    // last part. restartActivity passes "false" to skip it.
    String loadPage = "true";
    if (extras != null)
      loadPage = extras.getString("load_page", loadPage);
    if (loadPage.equals("true"))
      if (settings.lastPosition) {
        // восстанавливаем последний открытый раздел
        CardItem item = new CardItem();
        // These keys are the ones openPart writes just before it opens the viewer. The "NOTLINK"
        // default on link means nothing has been saved yet, so no part is reopened. hasQuest is
        // not among the saved keys.
        SharedPreferences preferences = AppSettings.appContext.getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE);
        item.paid = preferences.getBoolean("buy", false);
        item.done = preferences.getBoolean("done", true);
        item.comment = preferences.getString("comment", "");
        item.title = preferences.getString("title", "");
        item.icon = preferences.getInt("ico", 0);
        item.link = preferences.getString("link", "NOTLINK");
        // Passing true as fromNewActivity sends a restored card with a quiz straight to the
        // viewer. openPart then finishes this activity.
        if (!item.link.equals("NOTLINK"))
          openPart(item, true);
      }
  }

  /**
   * The framework calls this to build the menu; every item state is derived from the current
   * settings. Full-packet users see the donate item relabelled as a thank-you and disabled.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.menu_mainactivity, menu);
    if (settings.isFullPacket) {
      menu.findItem(R.id.donate).setTitle(getString(R.string.thank_for_purchase_message));
      menu.findItem(R.id.donate).setEnabled(false);
    }
    // When getPackageInfo returns null, the version entry falls back to this fixed text followed
    // by a Russian "not determined".
    String version = getString(R.string.version) + " не определена";
    PackageInfo pinfo = this.getPackageInfo();
    if (pinfo != null) {
      version = getString(R.string.version) + " " + pinfo.versionName;
    }
    // The version item is disabled, so it only displays text and cannot be selected.
    menu.findItem(R.id.version).setTitle(version);
    menu.findItem(R.id.version).setEnabled(false);
    // The theme item is labelled with the theme the user would switch to, not the one in use.
    if (settings.styleNumber == 0)
      menu.findItem(R.id.theme).setTitle(getString(R.string.theme_toDark));
    if (settings.styleNumber == 1)
      menu.findItem(R.id.theme).setTitle(getString(R.string.theme_toWhite));
    // The review item is visible only to activated or full-packet users.
    if (!settings.isActivated && !settings.isFullPacket)
      menu.findItem(R.id.otzyv).setVisible(false);
    else
      menu.findItem(R.id.otzyv).setVisible(true);
    // Both toggles are made checkable here so that setChecked can show the saved flags.
    menu.findItem(R.id.celebre).setCheckable(true);
    menu.findItem(R.id.celebre).setChecked(settings.celebration);
    menu.findItem(R.id.nowake).setCheckable(true);
    menu.findItem(R.id.nowake).setChecked(settings.noWake);
    return true;
  }

  /**
   * Items are dispatched by id. Every branch falls through to the super call, whose return value
   * is what the method returns.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == R.id.otzyv) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.consolegameslv02")));
    } else if (id == R.id.donate) {
      // For full-packet users the donate item is already disabled in onCreateOptionsMenu; this
      // check also stops the buy dialog if the item is reached anyway.
      if (!settings.isFullPacket)
        showBuyDialog();
    } else if (id == R.id.sending) {
      // An ACTION_SEND text intent goes through a chooser, so the user picks the target app. The
      // text joins two string resources.
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.nameToLink)
          + getResources().getString(R.string.linkPlayMarket));
      sendIntent.setType("text/plain");
      startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share)));
    } else if (id == R.id.theme) {
      // The theme flips between 0 and 1 and is saved before the restart, because the new onCreate
      // reads styleNumber before calling setTheme.
      if (settings.styleNumber == 0)
        settings.styleNumber = 1;
      else if (settings.styleNumber == 1)
        settings.styleNumber = 0;
      settings.save();
      restartActivity();
    } else if (id == R.id.test) {
      runTest();
    } else if (id == R.id.partone) {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri
          .parse("https://play.google.com/store/apps/details?id=com.example.consolegameslv02")));
    } else if (id == R.id.celebre) {
      // The quote toggle is saved, and the change only matters at the next onCreate, where the
      // celebration check runs.
      settings.celebration = !settings.celebration;
      settings.save();
      item.setChecked(settings.celebration);
    } else if (id == R.id.nowake) {
      // Unlike the quote toggle, the keep-screen-on flag takes effect at once through
      // updateScreenFlags.
      settings.noWake = !settings.noWake;
      settings.save();
      item.setChecked(settings.noWake);
      updateScreenFlags();
    } else if (id == R.id.tlgrGroup) {
      // ссылка на телеграм-группу
      String caption = "", message = "", btn1Text = "", btn2Text = "", checkBoxText = "";
      String result = "";
      // Users without activation or the full packet get a dialog whose link button is hidden,
      // because btn1Text stays empty, and result stays empty too.
      if (!settings.isActivated && !settings.isFullPacket) {
          caption = getString(R.string.move_to_telega);
          message = getString(R.string.no_telega);
          btn2Text=  getString(R.string.button_OK);
          getResources().getString(R.string.btnCancel);
      }else {
        // декодируем ссылку из переменной
        String encodedUrl = getResources().getString(R.string.scopes01);
          // The second resource string is chosen only when settings.widthScreen equals 1024.
          if (settings.widthScreen == 1024)
            encodedUrl = getResources().getString(R.string.scopes02);
        // The two tables have the same length of 64 characters, so a position found in basis is
        // always a valid index into dictionary.
        String basis = "TU89CqrWHISdOstR7wxyz12XYZaMNJKLnopG34VPQD6EFuvmbcABijkl5efgh0%$";
        String dictionary = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890:/";
        // Each character of the resource string is looked up in basis with lastIndexOf. If it is
        // found, it is replaced by the character at the same position in dictionary; otherwise it
        // is copied unchanged.
        for (int i = 0; i < encodedUrl.length(); i++) {
          int symbolPosition = basis.lastIndexOf(encodedUrl.charAt(i));
          if (symbolPosition >= 0)
            result = result + dictionary.charAt(symbolPosition);
          else result = result + encodedUrl.charAt(i);
        }
          caption = getString(R.string.move_to_telega);
          message = getString(R.string.screen_to_telega);
          btn2Text = getString(R.string.button_OK);
          btn1Text = getResources().getString(R.string.ya_vse_ponyal);
          checkBoxText = getResources().getString(R.string.dont_show_window);
          getResources().getString(R.string.btnCancel);
        }
        // Passing -1 hides the checkbox. result becomes outerLink, which button1 opens only when
        // its text equals ya_vse_ponyal, and that text is set only in the decoding branch.
        showMainDialog(caption,R.drawable.screen03,message, -1,btn2Text,btn1Text,checkBoxText,result);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * метод для извлечения рандомной цитаты
   */
  public String getRandomQuote() {
    // The method returns "" when no quote matches today. Otherwise it returns the text of one
    // matching quote chosen at random, without its first two characters. Each quote text must
    // therefore be at least two characters long.
    String result = "";
    // выбираем все цитаты на этот день
    Vector<Quote> appropriateQuotes = new Vector<>();
    // A new DateHelper is made here, and currentDate is called again for every stored quote.
    DateHelper dateFinder = new DateHelper(1);
    // ищем все совпадения с текущим днем и месяцем
    for (int i = 0; i < quotes.items.size(); i++)
      if (quotes.items.elementAt(i).date.equals(dateFinder.currentDate().substring(0, 5)))
        appropriateQuotes.add(new Quote(quotes.items.elementAt(i).date,
            quotes.items.elementAt(i).text));
    // Math.random() is below 1, so the cast gives an index from 0 to size - 1. For example, three
    // matches give 0, 1 or 2 with equal chance.
    if (appropriateQuotes.size() > 0) {
      result = appropriateQuotes.elementAt((int) (Math.random()
          * appropriateQuotes.size())).text;
      // отбрасываем первые два символа строки
      result = result.substring(2);
    }
    return result;
  }

  /**
   * метод для получения всех разделов, закрепленных за вкладкой
   */
  public final CardItem[] loadParts(int tab) {
    // Tabs 1 to 5 each map to their own resource array. Any other number returns null before
    // partData is touched.
    switch (tab) {
      case 1:
        partData = getResources().getStringArray(R.array.dataPack01tab);
        break;
      case 2:
        partData = getResources().getStringArray(R.array.dataPack02tab);
        break;
      case 3:
        partData = getResources().getStringArray(R.array.dataPack03tab);
        break;
      case 4:
        partData = getResources().getStringArray(R.array.dataPack04tab);
        break;
      case 5:
        partData = getResources().getStringArray(R.array.dataPack05tab);
        break;
      default: return null;
    }
    // Each card takes fieldsPerPart (7) consecutive strings: title, comment, link, icon name,
    // readiness, paid flag and quest flag. Integer division drops a trailing partial record; for
    // example, 23 strings give 3 cards and the last 2 strings are ignored.
    CardItem[] cards = new CardItem[partData.length / fieldsPerPart];
    // автоматическое вставление номера раздела в начале наименования
    for (int i = 0; i < partData.length / fieldsPerPart; i++)
      partData[i * fieldsPerPart] = Integer.toString(i + 1) + ". " + partData[i * fieldsPerPart];
    // заполнение массива разделов
    for (int i = 0; i < partData.length / fieldsPerPart; i++) {
      cards[i] = new CardItem();
      cards[i].title = partData[i * fieldsPerPart + 0];
      cards[i].comment = partData[i * fieldsPerPart + 1];
      cards[i].link = partData[i * fieldsPerPart + 2];
      // Only an exact match of the readiness field with this Russian string marks a card as not
      // ready. Any other text counts as ready.
      if (partData[i * fieldsPerPart + 4].equals("ГОТОВНОСТЬ: false")) {
        // раздел еще в разработке
        cards[i].done = false;
        cards[i].comment = cards[i].comment + "\n" + getString(R.string.material_in_work);
      } else cards[i].done = true;
      // получаем id ресурса иконки раздела
      String iconTitle = partData[i * fieldsPerPart + 3];
      // getIdentifier returns 0 when no drawable has that name.
      cards[i].icon = appContext.getResources().getIdentifier(iconTitle,
          "drawable", appContext.getPackageName());
      // для платного недоступного раздела ставим иконку с ключом
      if (partData[i * fieldsPerPart + 5].equals("ПЛАТНОЕ: true")
          && !settings.isActivated && !settings.isFullPacket
          && cards[i].done) {
        iconTitle = partData[i * fieldsPerPart + 3] + "_key";
        // получаем id ресурса
        cards[i].icon = appContext.getResources().getIdentifier(iconTitle,
            "drawable", appContext.getPackageName());
        cards[i].comment = cards[i].comment + "\n" +  getString(R.string.access_in_part_denied);
      }
      // paid records only the resource flag, whatever the user's status. openPart checks
      // activation and the full packet again when the card is opened.
      if (partData[i * fieldsPerPart + 5].equals("ПЛАТНОЕ: true"))
        cards[i].paid = true;
      else cards[i].paid = false;
      // Only a true quest flag sets hasQuest. Otherwise the field keeps whatever CardItem gives it
      // on construction.
      if (partData[i * fieldsPerPart + 6].equals("ВОПРОС: true")) {
        cards[i].hasQuest = true;
      }
    }
    return cards;
  }

  /**
   * запуск тестирования
   */
  public void runTest() {
    // The card is built so that openPart goes straight to the quiz. done is true, so no not-ready
    // notice appears; paid is false, so no purchase prompt appears; and the "runTest" link sends
    // it to showQuest.
    CardItem item = new CardItem();
    item.link = "runTest";
    item.hasQuest = false;
    item.paid = false;
    item.done = true;
    openPart(item, false);
  }

  /**
   * показ результата тестирования
   */
  public void showQuestResult() {
    // currentQuest is assigned in showQuest before its buttons get listeners, so it is set
    // whenever this runs from the show-answer button. The "QUEST" action makes the dialog's second
    // button start another quiz.
    showDialog(getString(R.string.poluchen_resultat),
        currentQuest.questionText + "\n\n" + currentQuest.code + "\n\n" + getString(R.string.rigth_answer_this) + " " + currentQuest.rightAnswer,
        getString(R.string.eshevopros),"QUEST");
  }

  /**
   * открытие раздела справки
   */
  public void openPart(CardItem item, boolean fromNewActivity) {
    // раздел еще не готов
    if (!item.done)
      showDialog(getString(R.string.part_in_work),
          getString(R.string.material_part)  + " \"" + item.title + "\" " + getString(R.string.v_razrabotke),"","") ;
    else {
      // проверили на готовность. Теперь, если раздел закрыт, посмотрим, доступен ли он текущему пользователю
      if (item.paid && !settings.isFullPacket && !settings.isActivated) {
        // Access is checked only for ready cards. A card that is not ready shows the in-progress
        // notice even when it is paid. The purchase prompt reaches showBuyDialog through its
        // "DO_BUY_PROJECT" action.
        showDialog(getString(R.string.access_denied),
            getString(R.string.to_buy),getString(R.string.buttonGO),"DO_BUY_PROJECT");
      }
      // все доступно, сейчас потестируем
      else if (item.link.equals("runTest")||(item.hasQuest && !fromNewActivity)) {
        // The test link, or a quest card opened from the list, shows a quiz and never opens the
        // viewer. The card itself is not passed on to the quiz.
        showQuest(item);
      } else {
        // сохраняем наше состояние. при возврате такой элемент будет обязательно найден
        SharedPreferences.Editor editor = AppSettings.appContext.getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE).edit();
        // These keys are the ones onCreate reads back to reopen the part. commit() writes them
        // synchronously, so they are stored before finish() runs.
        editor.putBoolean("done", item.done);
        editor.putBoolean("buy", item.paid);
        editor.putString("comment", item.comment);
        editor.putInt("ico", item.icon);
        editor.putString("link", item.link);
        editor.putString("title", item.title);
        editor.commit();
        String fileName = item.link;
        Intent intent = new Intent(appContext, HTMLViewer.class);
        intent.putExtra("FileName", fileName);
        intent.putExtra("APP_ID", "CONSOLE_GAMES_02");
        intent.putExtra("WindowName", item.title);
        // The static flag lets the viewer start only once per process. Later calls still save the
        // card and finish this activity. In this file the flag is only ever set to true.
        if (!viewerOpened) startActivity(intent);
        viewerOpened = true;
        finish();
      }
    }

  }

  /**
   * показать тест
   */
  public void showQuest(final CardItem cardItem) {
    // выводим на экран рандомный вопрос
    Vector<Quest> overallQuests = new Vector<>();
    // questState is overwritten with all ones before it is tested, so each of the ten sources
    // below supplies one quest on every call. Only the first ten characters are read.
    questSelector.questState = "11111111111";
    if (questSelector.questState.charAt(0) == '1')
      overallQuests.add(questSelector.questions0.randomQuest());
    if (questSelector.questState.charAt(1) == '1')
      overallQuests.add(questSelector.exercises0.nextQuest());
    if (questSelector.questState.charAt(2) == '1')
      overallQuests.add(questSelector.exercises1.nextQuest());
    if (questSelector.questState.charAt(3) == '1')
      overallQuests.add(questSelector.exercises2.nextQuest());
    if (questSelector.questState.charAt(4) == '1')
      overallQuests.add(questSelector.exercises3.nextQuest());
    if (questSelector.questState.charAt(5) == '1')
      overallQuests.add(questSelector.exercises4.nextQuest());
    if (questSelector.questState.charAt(6) == '1')
      overallQuests.add(questSelector.exercises5.nextQuest());
    if (questSelector.questState.charAt(7) == '1')
      overallQuests.add(questSelector.questions1.randomQuest());
    if (questSelector.questState.charAt(8) == '1')
      overallQuests.add(questSelector.recursionQuestions.makeQuest());
    if (questSelector.questState.charAt(9) == '1')
      overallQuests.add(questSelector.pythonExercises.buildQuest());
    // One of the collected quests is then picked at random. With ten entries the index runs from 0
    // to 9.
    int questNumber = (int) (Math.random() * overallQuests.size());
    final Quest quest = overallQuests.elementAt(questNumber);
    AlertDialog.Builder builder
        = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    LayoutInflater inflater = getLayoutInflater();
    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.quest_dialog, findViewById(R.id.questDialog));
    builder.setView(layout);
    TextView caption = layout.findViewById(R.id.caption);
    caption.setText(getString(R.string.attention_quest));
    final TextView allQue = layout.findViewById(R.id.line1);
    final TextView rightQue = layout.findViewById(R.id.line2);
    final TextView leftQue = layout.findViewById(R.id.line3);
    final TextView rating = layout.findViewById(R.id.rating);
    allQue.setText("" + settings.questsAll);
    rightQue.setText("" + settings.questsRight);
    leftQue.setText("" + settings.questsLeft);
    float procents = 0;
    String percent = "";
    // The zero check avoids dividing by zero and leaves 0%. For example, 7 right out of 10 gives
    // 70, which falls into the percent05 bracket (60 up to below 80).
    if (settings.questsAll > 0)
      procents = (getSettings().questsRight / (float) settings.questsAll * 100);
    if (procents < 5)
      percent = getString(R.string.percent01);
    else if (procents < 20)
      percent = getString(R.string.percent02);
    else if (procents < 35)
      percent = getString(R.string.percent03);
    else if (procents < 60)
      percent = getString(R.string.percent04);
    else if (procents < 80)
      percent = getString(R.string.percent05);
    else if (procents < 90)
      percent = getString(R.string.percent06);
    else if (procents < 100)
      percent = getString(R.string.percent07);
    else if (procents == 100)
      percent = getString(R.string.percent08);
    // Math.round of a float gives an int, so the rating shows a whole number such as "70% ("
    // followed by the label and ")".
    rating.setText(Math.round(procents) + "%" + " (" + percent + ")");
    // показываем вопрос
    TextView questField = layout.findViewById(R.id.textQuest);
    questField.setText(quest.questionText);
    // показываем текст
    TextView programField = layout.findViewById(R.id.textProgram);
    programField.setText(quest.code);
    // встраиваем на кнопки текст
    final Button btnOK = layout.findViewById(R.id.btnOK);
    btnOK.setText(getString(R.string.button_OK));
    final Button btnGoIntent = layout.findViewById(R.id.btnGoIntent);
    btnGoIntent.setText(getString(R.string.ne_znayu));
    final Button btnGetRight = layout.findViewById(R.id.btnGetRight);
    final RadioButton radioButton1 = layout.findViewById(R.id.radioButton01);
    final RadioButton radioButton2 = layout.findViewById(R.id.radioButton02);
    final RadioButton radioButton3 = layout.findViewById(R.id.radioButton03);
    final RadioButton radioButton4 = layout.findViewById(R.id.radioButton04);
    // The first option starts selected, so OK always compares some option text with rightAnswer.
    radioButton1.setChecked(true);
    radioButton1.setText(quest.option1);
    radioButton2.setText(quest.option2);
    radioButton3.setText(quest.option3);
    radioButton4.setText(quest.option4);
    final AlertDialog dialog = builder.create();
    // currentQuest is stored so that showQuestResult can show this quest after the dialog is
    // dismissed.
    currentQuest = quest;
    // Revealing the answer closes the quiz without changing any counter.
    btnGetRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          dialog.dismiss();
          showQuestResult();
        }
    });
    // задаем событие нажатия на кнопку
    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        String select = "";
        // The checks run in order, so if more than one button were checked, the last checked one
        // would supply the answer text.
        if (radioButton1.isChecked())
          select = (String) radioButton1.getText();
        if (radioButton2.isChecked())
          select = (String) radioButton2.getText();
        if (radioButton3.isChecked())
          select = (String) radioButton3.getText();
        if (radioButton4.isChecked())
          select = (String) radioButton4.getText();
        // A correct answer adds one to the total and to the right count. It then opens a result
        // dialog whose second button starts another quiz.
        if (select.equals(quest.rightAnswer)) {
            settings.setQuestsAll(settings.questsAll + 1);
            settings.questsRight++;
            showDialog(getString(R.string.ok_answer),quest.questionText + "\n\n" + quest.code
                + "\n\n" +getString(R.string.rigth_answer_this)+" "+select,
                getString(R.string.eshevopros),"QUEST");
        } else {
            // A wrong answer adds one to the total and to the wrong count. It then builds a
            // separate red dialog whose OK button is handled by AdClickListener, which receives
            // that dialog and the "ADMOB" tag.
            settings.setQuestsAll(settings.questsAll + 1);
            settings.questsLeft++;
          String caption = getString(R.string.nepravilno);
          String message = quest.questionText + "\n\n" + quest.code
              + "\n\n"
              + getString(R.string.right_answer);
          AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
          builder.setCancelable(false);
          LayoutInflater inflater = MainActivity.this.getLayoutInflater();
          @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.screen_red_dialog,
              MainActivity.this.findViewById(R.id.promotionGroup));
          builder.setView(layout);
          TextView captionTV = layout.findViewById(R.id.caption);
          captionTV.setText(caption);
          // показываем текст
          TextView message1 = layout.findViewById(R.id.textMessage);
          message1.setText(message);
          // на кнопки встраиваем тексты
          final Button btnOK = layout.findViewById(R.id.btnOK);
          btnOK.setText("OK");
          final Button btnGoIntent = layout.findViewById(R.id.btnGoIntent);
          // The red dialog hides its second button, leaving OK as the only way to close it.
          btnGoIntent.setEnabled(false);
          btnGoIntent.setVisibility(View.GONE);
          final AlertDialog dialog = builder.create();
          btnOK.setOnClickListener(new AdClickListener(MainActivity.this, dialog, "ADMOB"));
          try {
            if (MainActivity.this.isFinishing()) {
            } else
              dialog.show();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        // Whichever branch ran, the quiz dialog is closed after the result dialog has been opened.
        dialog.dismiss();
      }
    });
    btnGoIntent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
          // "Don't know" counts as a wrong answer but shows no result dialog.
          settings.setQuestsAll(settings.questsAll + 1);
          settings.questsLeft++;
          dialog.dismiss();
      }
    });
    try {
      if (this.isFinishing()) {
      } else
        dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The rules dialog appears during the first three quizzes, on top of the quiz dialog because
    // it is shown afterwards. The hint index is 2 - questsAll: 0 gives lastView03, 1 gives
    // lastView02 and 2 gives lastView01.
    if (settings.questsAll < 3) {
      String[] baloonsMassive = new String[]{getString(R.string.lastView01),
          getString(R.string.lastView02),
          getString(R.string.lastView03)};
      showDialog(getString(R.string.test_rules),
          getString(R.string.test_view_tem) + " " + baloonsMassive[(2 - settings.questsAll)],
          "","");
    }

  }
  /**
   * Главный модальный диалог с картинкой, двумя кнопками и флажком
   * @param dialogNumber номер окна для флажка, -1 - без флажка
   * @param btnText02 текст кнопки закрытия
   * @param btnText01 текст кнопки перехода по ссылке, пустой - кнопка скрыта
   * @param outerLink ссылка для кнопки перехода
   */
  public void showMainDialog(String caption,int imageNumber,String message,int dialogNumber,
                             String btnText02, String btnText01, String checkBoxText,
                             String outerLink) {
    // setCancelable(false) means only the dialog's own buttons can close it.
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    LayoutInflater inflater = getLayoutInflater();
    @SuppressLint("InflateParams") final View layout = inflater.inflate(R.layout.screen_main_dialog,
        findViewById(R.id.windowMain));
    builder.setView(layout);
    ImageView icon = layout.findViewById(R.id.imageView);
    icon.setImageResource(imageNumber);
    // The checkbox mirrors settings.checked[dialogNumber]. When dialogNumber is -1 the box is
    // hidden, so its click handler never reads index -1.
    CheckBox showDialog = layout.findViewById(R.id.checkBoxView);
    showDialog.setText(checkBoxText);
    if (dialogNumber!=-1)
      showDialog.setChecked(settings.checked[dialogNumber]);
    else showDialog.setVisibility(View.GONE);
    TextView captionTV = layout.findViewById(R.id.windowCaption);
    captionTV.setText(caption);
    // показываем текст
    TextView message1 = layout.findViewById(R.id.textMessage);
    message1.setText(message);
    // на кнопки встраиваем тексты
    final Button btn1 = layout.findViewById(R.id.button1);
    btn1.setText(btnText01);
    // An empty btnText01 hides the link button completely.
    if (btnText01.equals(""))
      btn1.setVisibility(View.GONE);
    final Button btn2 = layout.findViewById(R.id.button2);
    btn2.setText(btnText02);
    final AlertDialog dialog = builder.create();
    // задаем событие нажатия на кнопку
    btn1.setOnClickListener((new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The link button acts only when its text is the ya_vse_ponyal string. With any other
        // text, clicking it does nothing and the dialog stays open.
        if (btnText01.equals(getResources().getString(R.string.ya_vse_ponyal))) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(outerLink)));
          dialog.dismiss();
        }
      }
    }));
    btn2.setOnClickListener((new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    }));
    showDialog.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each click flips the stored flag, then writes all ten flags under the keys checked0 to
        // checked9. settings.checked therefore needs at least ten entries.
        settings.checked[dialogNumber] = !settings.checked[dialogNumber];
        showDialog.setChecked(settings.checked[dialogNumber]);
        // сохраняем состояния флажков всех окон
        SharedPreferences.Editor editor = AppSettings.appContext.getSharedPreferences("CONSOLE_GAMES_02", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < 10; i++)
          editor.putBoolean("checked" + i, settings.checked[i]);
        editor.commit();
      }
    });
    // show() is skipped while the activity is finishing. Any exception from show() is printed and
    // ignored.
    try {
      if (this.isFinishing()) {
      } else {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Доступ к основным настройкам из других классов
   */
  public AppSettings getSettings() {
    // A settings object is created lazily if onCreate has not set one yet, so callers never
    // receive null.
    if (settings == null)
      settings = new AppSettings(this.getApplicationContext());
    return settings;
  }
  /**вызов диалогового окна покупки
   * */
  public void showBuyDialog() {
    // Analytics events mark the opening of the buy dialog, its cancel and the start of a purchase.
    analytics.sendEvent("Покупка", "Действие", "Выбор диалога покупки");
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    LayoutInflater inflater = getLayoutInflater();
    @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.buy_dialog, findViewById(R.id.buyGroup));
    builder.setView(layout);
    final Button btnOK = layout.findViewById(R.id.btnOK);
    final Button btnGoIntent = layout.findViewById(R.id.btnGoIntent);
    // The price is appended only after the billing manager has filled it in. The "-25%" label is
    // fixed text.
    if (!billing.price.equals("")) {
      String text = btnGoIntent.getText() + " (" + billing.price + ", -25%)";
      btnGoIntent.setText(text);
    }
    final AlertDialog dialog = builder.create();
    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analytics.sendEvent("Покупка", "Действие", "Отмена окна с покупкой");
        dialog.dismiss();
      }
    });
    btnGoIntent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        // The purchase starts only when billing reports a connection. Because the outer test
        // already requires connected, the inner else runs only when billingClient is null.
        if (billing.connected) {
          analytics.sendEvent("Покупка", "Действие", "Запуск Google платежей");
          if (billing.billingClient != null && billing.connected) {
            // skuDetails is looked up by the product id string, and billing.activity is the
            // activity the flow is launched from.
            SkuDetails details = billing.skuDetails.get("consolegameslv02.packet01");
            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            billing.billingClient.launchBillingFlow(billing.activity, params);
          } else {
            // переподключаемся и повторяем попытку позже
            billing.startConnection();
            // After reconnecting, the purchase is retried by QueryProductsRunnable 10 × 1000 = 10000 ms
            // later.
            new Handler().postDelayed(new QueryProductsRunnable(billing), 10 * 1000L);
          }
        } else
          MainActivity.this.showDialog(getString(R.string.ooops),
              getString(R.string.no_connect),
              "","");
      }
    });
    try {
      if (this.isFinishing()) {
      } else
        dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * запуск диалога
   * @param caption заголовок
   * @param message сообщение
   * @param GOText текст кнопки действия, пустой - кнопка скрыта
   * @param ACTION команда кнопки действия: DO_BUY_PROJECT, QUEST или ссылка для просмотра
   */
  public void showDialog(final String caption, final String message, String GOText, final String ACTION) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setCancelable(false);
    LayoutInflater inflater = getLayoutInflater();
    @SuppressLint("InflateParams") final View layout = inflater.inflate(R.layout.screen_dialog,
        findViewById(R.id.promotionGroup));
    builder.setView(layout);
    TextView captionTV = layout.findViewById(R.id.caption);
    captionTV.setText(caption);
    // показываем текст
    TextView message1 = layout.findViewById(R.id.textMessage);
    message1.setText(message);
    // на кнопки встраиваем тексты
    final Button btnOK = layout.findViewById(R.id.btnOK);
    String btnCaption=getString(R.string.button_OK);
    // The "QUEST" action renames the close button so that it reads as ending the quiz.
    if (ACTION.equals("QUEST")) btnCaption=getString(R.string.end_end_end);
    btnOK.setText(btnCaption);
    final Button btnGoIntent = layout.findViewById(R.id.btnGoIntent);
    // An empty GOText both disables and hides the second button, and no listener is attached to it
    // further down.
    if (GOText.equals("")) {
      btnGoIntent.setEnabled(false);
      btnGoIntent.setVisibility(View.GONE);
    }
    else btnGoIntent.setText(GOText);
    final AlertDialog dialog = builder.create();
    btnOK.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
        }
    });
    if (!GOText.equals("")) btnGoIntent.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Each action closes this dialog first. DO_BUY_PROJECT opens the buy dialog and QUEST
          // starts a new quiz; any other value is treated as a URI and opened with ACTION_VIEW.
          if (ACTION.equals("DO_BUY_PROJECT")){
            dialog.dismiss();
            showBuyDialog();
          }
          else if (ACTION.equals("QUEST")){
            dialog.dismiss();
            runTest();
          }
          // если прислали ссылку
          else {
            dialog.dismiss();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ACTION)));
          }
        }
      });
    try {
      if (this.isFinishing()) {
      } else
        dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * запрет или разрешение отключения экрана по настройке
   */
  public void updateScreenFlags() {
    // Keep-screen-on is tied to this activity's window. It is re-applied on pause and on restore,
    // so the window always matches the noWake setting.
    if (settings.noWake)
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    else
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  /**
   * сохранение настроек при уничтожении окна
   */
  @Override
  public void onDestroy() {
    // Settings are saved again before the activity is destroyed, after any changes made through
    // the menu or dialogs.
    settings.save();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Saving on pause keeps counters and flags even if the process is killed without onDestroy
    // being called.
    updateScreenFlags();
    settings.save();
    super.onPause();
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
    // The screen flag is re-applied whenever this two-argument restore callback runs.
    updateScreenFlags();
    super.onRestoreInstanceState(savedInstanceState, persistentState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  /**
   * получение информации о пакете приложения
   */
  public final PackageInfo getPackageInfo() {
    // GET_ACTIVITIES is requested, but only versionName is read by onCreateOptionsMenu. A missing
    // package returns null, which that method turns into its fallback text.
    PackageInfo pinfo = null;
    try {

      pinfo = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_ACTIVITIES);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return null;
    }
    return pinfo;
  }

  /**
   * перезапуск окна путем пересоздания объекта
   */
  public void restartActivity() {
    // The launching intent is reused, so its other extras carry over. finish() followed by
    // startActivity rebuilds the activity, and its onCreate applies the newly saved theme.
    Intent intent = getIntent();
    intent.putExtra("load_page", "false");
    finish();
    startActivity(intent);
  }

}
