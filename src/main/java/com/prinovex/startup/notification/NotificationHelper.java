/*
 * Builds ready-to-post notifications that show a randomly chosen Arabic title, body text and
 * emoji, and that open the sebha_2019 activity when tapped. The helper wraps a Context, and on API
 * 26 and later its constructor registers one high-importance channel, so every builder it returns
 * targets a channel that exists. getChannelNotification draws one entry from each of three
 * in-memory lists through the three picker methods and returns an unbuilt builder. The caller
 * calls build() and posts the result through getManager(), which caches the system
 * NotificationManager after its first lookup.
 */
package com.prinovex.startup.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.prinovex.startup.R;
import com.prinovex.startup.sebha_2019;

import java.util.ArrayList;
import java.util.Random;

/**
 * Extends ContextWrapper so that system services, the application context and PendingIntent
 * creation can all use the Context passed to the constructor without storing it separately.
 */
public class NotificationHelper extends ContextWrapper{
    /**
     * The same id is used to create the channel and to address it in getChannelNotification; if
     * only one of them changed, notifications on API 26+ would point at a channel that was never
     * created.
     */
    public static final String channelID="channelID";
    /**
     * This is the label users see for the channel in the system notification settings.
     */
    public static final String channelName="Channel Name";

    /**
     * Null until the first getManager() call fills it; later calls return this cached instance.
     */
    private NotificationManager mManager;


    /**
     * Creating the channel here, before any builder is handed out, is what lets
     * getChannelNotification assume the channel exists.
     */
    public NotificationHelper(Context base) {
        super(base);
        //create channel if API is 26 or major
     if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
         createChannel();
     }

    }

    /**
     * NotificationChannel exists only from API 26, so this method must only run on those versions,
     * as the constructor's check ensures. Calling it again with the same id does not create a
     * second channel.
     */
    public void createChannel(){
        // With high importance the system may show the notification as a heads-up banner. After
        // the channel exists, its importance is controlled by the user, so changing this constant
        // does not change an installed channel.
        NotificationChannel notificationChannel=new NotificationChannel(channelID,channelName,NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(notificationChannel);
    }

    /**
     * The service is looked up lazily, and the first result is reused for every later call.
     */
    public NotificationManager getManager(){
        if(mManager==null){
            mManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mManager;
    }

    /**
     * Returns a builder rather than a built Notification, so callers can still adjust it before
     * building. Each call runs all three pickers again, so two calls usually give different text.
     * The title gets a fixed suffix, and the body is the chosen text, a space, then an emoji from
     * get_emoji_notifacation.
     */
    public NotificationCompat.Builder getChannelNotification(){
        // The small icon set below is required for the notification to be shown. The content
        // intent uses request code 0 with FLAG_UPDATE_CURRENT, so every call resolves to the same
        // PendingIntent for sebha_2019 instead of creating a new one.
        return new NotificationCompat.Builder(getApplicationContext(),channelID)
                .setContentTitle(get_title_notifacation()+" \uD83D\uDC8C")
                .setStyle(new NotificationCompat.BigTextStyle().bigText(get_text_notifacation()+" "+get_emoji_notifacation()))
                .setSmallIcon(R.drawable.ic_heart_notif)
                .setColor(Color.RED)
                .setContentIntent(PendingIntent.getActivity(this,0,new Intent(getApplicationContext() ,sebha_2019.class),PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Rebuilds the full list on every call, then returns one uniformly random entry. Some entries
     * start with a newline or spaces, and these show up as leading blank space in the expanded
     * body text.
     */
    public String get_text_notifacation(){
        ArrayList<String>text_data=new ArrayList<>();
        text_data.add("{يا أيها الذين آمنوا اذكروا الله ذكرا كثيرا * وسبحوه بكرة وأصيلا}");
        text_data.add("فَاصْبِرْ إِنَّ وَعْدَ اللَّهِ حَقٌّ وَاسْتَغْفِرْ لِذَنبِكَ وَسَبِّحْ بِحَمْدِ رَبِّكَ بِالْعَشِيِّ وَالْإِبْكَارِ ");
        text_data.add("فَاصْبِرْ عَلَىٰ مَا يَقُولُونَ وَسَبِّحْ بِحَمْدِ رَبِّكَ قَبْلَ طُلُوعِ الشَّمْسِ وَقَبْلَ غُرُوبِهَا ۖ");
        text_data.add("وَاصْبِرْ لِحُكْمِ رَبِّكَ فَإِنَّكَ بِأَعْيُنِنَا ۖ وَسَبِّحْ بِحَمْدِ رَبِّكَ حِينَ تَقُومُ");
        text_data.add("فَسَبِّحْ بِ\u0671سْمِ رَبِّكَ \u0671لْعَظِيمِ");
        text_data.add("فَسَبِّحْ بِحَمْدِ رَبِّكَ وَاسْتَغْفِرْهُ ۚ إِنَّهُ كَانَ تَوَّابًا");
        text_data.add(" فَقُلْتُ اسْتَغْفِرُوا رَبَّكُمْ إِنَّهُ كَانَ غَفَّارًا , يُرْسِلِ السَّمَاءَ عَلَيْكُم مِّدْرَارًا , وَيُمْدِدْكُم بِأَمْوَالٍ وَبَنِينَ وَيَجْعَل لَّكُمْ جَنَّاتٍ وَيَجْعَل لَّكُمْ أَنْهَارًا ");
        text_data.add("قال الرسول  ﷺ  :\u200Fالطهور شطر الإيمان، والحمد لله تملأ الميزان، وسبحان الله والحمد لله تملآن - أو تملأ - ما بين السماوات والأرض» ");
        text_data.add("وعن جابر رضي الله عنه قال\u200F:\u200F سمعت رسول الله صلى الله عليه وسلم يقول\u200F:\u200F \u200F\"\u200Fأفضل الذكر\u200F:\u200F لا إله إلا الله\u200F\"\u200F\u200F.");
        text_data.add("قال الرسول  ﷺ  : سبق المفردون\u200F\"قالوا\u200F:\u200F وما المفردون يا رسول الله\u200F؟\u200F قال:\"\u200Fالذاكرون الله كثيرًا والذكرات\" " );
        text_data.add("\n"+"قال الرسول  ﷺ  :\u200F\"سَيِّدُ الِاسْتِغْفَارِ أَنْ تَقُولَ: اللَّهُمَّ أَنْتَ رَبِّي لَا إِلَهَ إِلَّا أَنْتَ خَلَقْتَنِي وَأَنَا عَبْدُكَ وَأَنَا عَلَى عَهْدِكَ وَوَعْدِكَ مَا اسْتَطَعْتُ أَعُوذُ بِكَ مِنْ شَرِّ مَا صَنَعَتُ أَبُوءُ لَكَ بِنِعْمَتِكَ عَلَيَّ وَأَبُوءُ بِذَنْبِي فَاغْفِرْ لِي فَإِنَّهُ لَا يَغْفِرُ الذُّنُوبَ إِلَّا أَنْتَ \". قَالَ: «وَمَنْ قَالَهَا مِنَ النَّهَارِ مُوقِنًا بِهَا فَمَاتَ مِنْ يَوْمِهِ قَبْلَ أَنْ يُمْسِيَ فَهُوَ مِنْ أَهْلِ الْجَنَّةِ وَمَنْ قَالَهَا مِنَ اللَّيْلِ وَهُوَ مُوقِنٌ بِهَا فَمَاتَ قَبْلَ أَنْ يُصْبِحَ فَهُوَ مِنْ أَهْلِ الْجَنَّةِ\" \n");
        text_data.add("قال الرسول  ﷺ  :\u200F \u200F\"\u200Fيقول الله تعالى\u200F:\u200F أنا عند ظن عبدي بي، وأنا معه إذا ذكرني، فإن ذكرني في نفسه، ذكرته في نفسي وإن ذكرني في ملإٍ ذكرته في ملإٍ خير منهم\u200F\"\u200F");
        text_data.add("قال الرسول  ﷺ :\u200F\"\u200Fمثل الذي يذكر ربه والذي لا يذكره، مثل الحي والميت\u200F\"\u200F \u200F");
        text_data.add("قال الرسول  ﷺ :  من قال سبحان الله وبحمده مائة مرة حطت خطاياه، وإن كانت مثل زبد البحر .");
        text_data.add(" قال الرسول  ﷺ : كلمتان حبيبتان إلى الرحمن خفيفتان على اللسان ثقيلتان في الميزان: سبحان الله وبحمده سبحان الله العظيم . \n");

        text_data.add("  قال الرسول  ﷺ :  ألا أعلمك كلمة هي كنز من كنوز الجنة؟ لا حول ولا قوة إلا بالله.");
        text_data.add("\n"+"في قول: \" ( لا إله إلا الله وحده لا شريك له له الملك وله الحمد وهو على كل شيء قدير\" من قالها  مائة مرة - كما في حديث أبي هريرة - كانت له عدل عشر رقاب، وكتبت له مائة حسنة، ومحيت عنه مائة سيئة،  ولم يأت أحدٌ بأفضل مما جاء إلا أحد قال مثل ما قال أو زاد ) ");
        text_data.add(" قال الرسول  ﷺ : من قال سبحان الله العظيم وبحمده غرست له نخلة في الجنة. ");
        text_data.add( "\n"+" \u0642\u0627\u0644\u064E \u0631\u064E\u0633\u064F\u0648\u0644\u064F \u0627\u0644\u0644\u0651\u064E\u0647\u0650 \uFDFA: \u0645\u0646\u0652 \u0644\u064E\u0632\u0650\u0645 \u0627\u0644\u0627\u0633\u0652\u062A\u0650\u063A\u0652\u0641\u064E\u0627\u0631\u060C \u062C\u064E\u0639\u064E\u0644\u064E \u0627\u0644\u0644\u0651\u064E\u0647 \u0644\u064E\u0647\u064F \u0645\u0650\u0646\u0652 \u0643\u064F\u0644\u0651\u0650 \u0636\u0650\u064A\u0642\u064D \u0645\u062E\u0652\u0631\u062C\u064B\u0627\u060C \u0648\u0645\u0646\u0652 \u0643\u064F\u0644\u0651\u0650 \u0647\u064E\u0645\u0651\u064D \u0641\u064E\u0631\u062C\u064B\u0627\u060C \u0648\u064E\u0631\u064E\u0632\u064E\u0642\u064E\u0647\u064F \u0645\u0650\u0646\u0652 \u062D\u064A\u0652\u062B\u064F \u0644\u0627\u064E \u064A\u064E\u062D\u0652\u062A\u064E\u0633\u0650\u0628\u064F");
        text_data.add("قال الرسول  ﷺ :  ما على الأرض رجل يقول : لا إله إلا الله , والله اكبر , وسبحان الله , والحمد لله , ولا حول ولا قوة إلا بالله , إلا كفرت عنه ذنوبه ولو كانت أكثر من زبد البحر . ");
        text_data.add("قال الرسول  ﷺ :  إن الحمد لله , وسبحان الله , ولا إله إلا الله , والله اكبر لتساقط من ذنوب العبد كما تساقط ورق هذه الشجرة . ");
        text_data.add("قال الرسول  ﷺ : مَنْ قَالَ حِينَ يُصْبِحُ وَحِينَ يُمْسِي : سُبْحَانَ اللَّهِ وَبِحَمْدِهِ مِائَةَ مَرَّةٍ ، لَمْ يَأْتِ أَحَدٌ يَوْمَ الْقِيَامَةِ بِأَفْضَلَ مِمَّا جَاءَ بِهِ إِلَّا أَحَدٌ قَالَ مِثْلَ مَا قَالَ أَوْ زَادَ عَلَيْهِ ");
        text_data.add(" داوم على \"لا إِلَهَ إِلَّا أَنْتَ سُبْحَانَكَ إِنِّي كُنتُ مِنَ الظَّالِمِينَ\" فلها سرّ عجيب في كشف الكرب، ونبأ عظيم في رفع المحن. ");
        text_data.add("  قال الرسول  ﷺ : مَنْ قَالَ حِينَ يَسْمَعُ النِّدَاءَ : اللَّهُمَّ رَبَّ هَذِهِ الدَّعْوَةِ التَّامَّةِ ، وَالصَّلَاةِ الْقَائِمَةِ ، آتِ مُحَمَّدًا الْوَسِيلَةَ وَالْفَضِيلَةَ ،  وَابْعَثْهُ مَقَامًا مَحْمُودًا الَّذِي وَعَدْتَهُ : حَلَّتْ لَهُ شَفَاعَتِي يَوْمَ الْقِيَامَةِ .");
        text_data.add( "(وَالذَّاكِرِينَ اللَّهَ كَثِيرًا وَالذَّاكِرَاتِ أَعَدَّ اللَّهُ لَهُم مَّغْفِرَةً وَأَجْرًا عَظِيمًا). ");
        text_data.add( " {\u0627\u0644\u0651\u064E\u0630\u0650\u064A\u0646\u064E \u0622\u0645\u064E\u0646\u064F\u0648\u0627\u0652 \u0648\u064E\u062A\u064E\u0637\u0652\u0645\u064E\u0626\u0650\u0646\u0651\u064F \u0642\u064F\u0644\u064F\u0648\u0628\u064F\u0647\u064F\u0645 \u0628\u0650\u0630\u0650\u0643\u0652\u0631\u0650 \u0627\u0644\u0644\u0651\u0647\u0650 \u0623\u064E\u0644\u0627\u064E \u0628\u0650\u0630\u0650\u0643\u0652\u0631\u0650 \u0627\u0644\u0644\u0651\u0647\u0650 \u062A\u064E\u0637\u0652\u0645\u064E\u0626\u0650\u0646\u0651\u064F \u0627\u0644\u0652\u0642\u064F\u0644\u064F\u0648\u0628}");
        text_data.add("اللَّهُمَّ أَعِنِّي عَلَى ذِكْرِكَ، وَشُكْرِكَ، وَحُسْنِ عِبَادَتِكَ");
        text_data.add( " قالَ رَسُولُ اللَّهِ ﷺ: ألا أنبِّئُكم بخَيرِ أعمالِكُم، وأزكاها عندَ مَليكِكُم وأرفعِها في دَرَجاتِكُم وخَيرٌ لكُم مِن إنفاقِ الذَّهبِ والورِقِ وخَيرٌ لكُم مِن أن تَلقوا عدوَّكُم فتضرِبوا أعناقَهُم ويضرِبوا أعناقَكُم. قالوا بلَى يا رسولَ اللَّهِ ، قالَ ذِكرُ اللَّهِ .");
        // nextInt(size) returns 0 to size−1. With the 28 entries above, that is an index from 0 to
        // 27, so each entry has a 1-in-28 chance. An empty list would make nextInt throw
        // IllegalArgumentException.
        return text_data.get(new Random().nextInt(text_data.size()));

    }

    /**
     * Uses the same pick-one-at-random approach as get_text_notifacation, drawing from a shorter
     * list of short phrases that fit a notification title.
     */
    public String get_title_notifacation(){
        ArrayList<String>text_data=new ArrayList<>();
        text_data.add("رطب لسانك بذكر الله ");
        text_data.add("عطر لسانك بذكر الله ");
        text_data.add("حل مشاكلك بذكر الله ");
        text_data.add("فرج عن همومك بذكر الله");
        text_data.add(" لَا تَخَفْ وَلَا تَحْزَنْ ۖ إِنَّا مُنَجُّوكَ ");
        text_data.add("أرح قلبك بذكر الله ");
        text_data.add("لا تدع الدنيا تلهيك عن ذكر الله ");
        text_data.add("وفي ذلك فليتنافس المتنافسون ");
        text_data.add(" ولذكر الله أكبر");
        text_data.add("فاذكروني أذكركم");
        text_data.add("اذكر الله , و لا تكن من الغافلين ");
        text_data.add("لا تنس ابدا ذكر الله ");
        text_data.add("واذكر ربك إذا نسيت");
        text_data.add("واذكر ربك كثيرا ");
        text_data.add("واذكر اسم ربك ");
        text_data.add("واذكروا الله كثيرا ");
        text_data.add("واذكر ربك في نفسك تضرعا وخيفة");
        text_data.add("مثل الذي يذكر ربه والذي لا يذكره، مثل الحي والميت");
        // There are 18 entries, so the index falls between 0 and 17. Adding or removing entries
        // needs no other change, because the bound comes from size().
        return text_data.get(new Random().nextInt(text_data.size()));

    }
    /**
     * Picks the emoji appended to the body text. Entries with a leading space add an extra gap
     * after the body's own separating space.
     */
    public String get_emoji_notifacation(){
        ArrayList<String>text_data=new ArrayList<>();
        text_data.add(" \uD83D\uDC9E");
        text_data.add("\uD83C\uDF80");
        text_data.add("\uD83D\uDD50");
        text_data.add("\uD83C\uDFDD");
        text_data.add("\uD83C\uDF3C");
        text_data.add("\uD83D\uDCFF");
        text_data.add(" \uD83C\uDF81");
        text_data.add("\uD83D\uDC8C");//carta de amor
        text_data.add("\uD83D\uDD14");//notificacion
        text_data.add("\uD83D\uDD4A");//paloma
        text_data.add("\uD83D\uDC8E");//diamante
        text_data.add("\uD83D\uDD4B");//meca
        text_data.add("\uD83D\uDE0D");//sonrisa enamorada
        text_data.add("\uD83D\uDDDD");//llave
        text_data.add("\uD83C\uDF3B");// flor
        text_data.add("\uD83D\uDC90");//ramo floral
        // This escape is the same as an earlier entry, so the random pick returns it twice as
        // often as most entries: 2 chances in 21.
        text_data.add("\uD83D\uDD4A");//paloma
        text_data.add("\uD83E\uDD9A");//pavo real
        // This also repeats an earlier entry, which likewise doubles its odds of being picked.
        text_data.add("\uD83C\uDF3C");//flor
        text_data.add("\uD83D\uDD2E");// bola de la adivina
        text_data.add("\uD83D\uDD4C");//mezquita



        // The list holds 21 entries, so the index falls between 0 and 20. Because the lists are
        // rebuilt and a new Random is created on every call, nothing stops the same emoji from
        // being picked on consecutive calls.
        return text_data.get(new Random().nextInt(text_data.size()));
    }



}
