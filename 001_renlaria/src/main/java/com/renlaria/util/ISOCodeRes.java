/*
 * Supplies English display names for country, language, currency, measurement-unit and sales-unit
 * codes through the standard Java resource-bundle mechanism. Callers get a bundle from one of the
 * two static getBundle methods. These check a static per-locale cache first, and only on a miss
 * ask ResourceBundle to resolve the locale chain, with this class as the last fallback. Each
 * public constant is a lookup key whose value is the same text as its name, and the contents table
 * pairs those keys with their display text. ResourceBundle reads that table through getContents,
 * so getString(COUNTRY_ES) on the base bundle yields "Spain".
 */
package com.renlaria.util;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Acts as the base, locale-neutral bundle of its family, and ResourceBundle creates it through the
 * implicit public no-argument constructor. A bundle for another locale can be added as a class or
 * properties file whose name adds a locale suffix to com.renlaria.util.ISOCodeRes, such as
 * ISOCodeRes_fr. ResourceBundle then makes an instance of this class that bundle's parent. So a
 * key the French bundle lacks, for example COUNTRY_ES, still resolves to the English text "Spain"
 * from here instead of throwing MissingResourceException.
 */
public class ISOCodeRes extends ListResourceBundle {

    /**
     * Static cache from each requested Locale to the bundle that getBundle returned for it. It is
     * a raw Map, so entries come back as Object and getBundle casts them. This class only ever
     * adds entries and never removes them, so the map holds one entry per distinct Locale ever
     * requested. For example, requesting es_ES, then es, then es_ES again leaves two entries.
     * Locale keys match by equality, so separate Locale objects built from the same language and
     * country share one entry.
     */
    private static Map bundles = new HashMap();

    /**
     * Convenience form that resolves the bundle for the JVM default locale by delegating to
     * getBundle(Locale). Because both forms share the same cache, a later explicit call with an
     * equal Locale returns the very same bundle object.
     */
    public static final ResourceBundle getBundle() {
        // Locale.getDefault() is read on every call rather than once. If the default locale is
        // changed at run time, the next call looks up, and may cache, the new locale. Bundles
        // already cached under the old default stay in the map unchanged.
        return getBundle( Locale.getDefault());
    }

    /**
     * Returns the bundle for the given locale, using the static cache first and ResourceBundle
     * resolution only on a miss. On a miss, ResourceBundle tries candidates from most to least
     * specific. For es_ES that is ISOCodeRes_es_ES, then ISOCodeRes_es, then the candidates for
     * the default locale, and finally this base class, so as long as this class loads a bundle is
     * found. A null locale is never cached: the map lookup misses, and ResourceBundle.getBundle
     * then throws NullPointerException.
     */
    public static final ResourceBundle getBundle( Locale locale) {
        // Holds the newly resolved bundle on a cache miss. Its null start value is never stored or
        // returned, because the only path that reads it assigns the ResourceBundle result first.
        ResourceBundle bundle = null;
        // Typed as Object because the raw Map returns Object. It is cast to ResourceBundle only
        // when the lookup finds an entry.
        Object obj;

        // The lookup goes by Locale equality, so new Locale("es", "ES") finds an entry stored
        // earlier under a different Locale object with the same language and country. A Locale
        // that also carries a variant is a different key and gets its own entry, even when it
        // resolves to the same bundle.
        obj = bundles.get( locale);
        // A non-null entry can only come from an earlier call, since ResourceBundle.getBundle
        // never returns null. On that hit the cached bundle is returned without calling
        // ResourceBundle at all. The entry therefore keeps whatever was resolved the first time,
        // even if the default locale has changed since.
        if( obj != null) {
            // encontrado
            return (ResourceBundle) obj;
        }
        // The bundle base name comes from this class's own Class object, so ResourceBundle looks
        // up "com.renlaria.util.ISOCodeRes" plus locale suffixes such as "_es" or "_es_ES". If no
        // closer match exists, this class itself is the fallback bundle. isoCodeResClass is filled
        // on the first call and reused on later calls. If the class cannot be loaded, classForName
        // throws NoClassDefFoundError rather than a checked exception.
        bundle = ResourceBundle.getBundle( (isoCodeResClass == null ? (isoCodeResClass = classForName( "com.renlaria.util.ISOCodeRes")) : isoCodeResClass)
                                           .getName(),
                                            locale);
        // Stores the result under the locale the caller asked for, not under the locale of the
        // bundle actually found. For example, asking for de_AT when only this base bundle exists
        // caches the base bundle under de_AT. Asking for fr then caches that same object again
        // under fr, so one bundle can sit under many keys. If ResourceBundle.getBundle throws,
        // this point is never reached and nothing is cached, so the next call for that locale
        // tries again.
        bundles.put( locale, bundle);
        // Returns the object just cached, so the first call and every later call for an equal
        // locale receive one identical bundle instance.
        return bundle;
    }

    // =========================================== //
    // Claves para los paises                      //
    // =========================================== //
    public static final String COUNTRY_AD = "COUNTRY_AD";
    /**
     * Country keys all follow one pattern: the prefix COUNTRY_ plus a two-letter uppercase code,
     * with each constant's value identical to its own name. A caller can therefore build a key by
     * concatenation. For example, "COUNTRY_" + new Locale("es", "ES").getCountry() gives
     * "COUNTRY_ES", which the base bundle maps to "Spain". These are compile-time constants, so
     * Java copies their values into the classes that use them, and changing a value requires
     * recompiling those classes. This key maps to "United Arab Emirates".
     */
    public static final String COUNTRY_AE = "COUNTRY_AE";
    public static final String COUNTRY_AF = "COUNTRY_AF";
    public static final String COUNTRY_AG = "COUNTRY_AG";
    public static final String COUNTRY_AI = "COUNTRY_AI";
    public static final String COUNTRY_AL = "COUNTRY_AL";
    public static final String COUNTRY_AM = "COUNTRY_AM";
    /**
     * Maps to "Netherlands Antilles". The currency group also has a row naming Netherlands
     * Antilles (CURRENCY_ANG), but this class keeps countries and currencies as independent
     * key/text pairs with no mapping between them.
     */
    public static final String COUNTRY_AN = "COUNTRY_AN";
    public static final String COUNTRY_AO = "COUNTRY_AO";
    public static final String COUNTRY_AQ = "COUNTRY_AQ";
    public static final String COUNTRY_AR = "COUNTRY_AR";
    public static final String COUNTRY_AS = "COUNTRY_AS";
    public static final String COUNTRY_AT = "COUNTRY_AT";
    public static final String COUNTRY_AU = "COUNTRY_AU";
    public static final String COUNTRY_AW = "COUNTRY_AW";
    public static final String COUNTRY_AZ = "COUNTRY_AZ";
    /**
     * Maps to "Bosnia and Herzegowina". Lookups compare only the key string, so the display text
     * can be reworded freely in contents, or in a locale-specific bundle, without affecting any
     * caller that holds the key.
     */
    public static final String COUNTRY_BA = "COUNTRY_BA";
    public static final String COUNTRY_BB = "COUNTRY_BB";
    public static final String COUNTRY_BD = "COUNTRY_BD";
    public static final String COUNTRY_BE = "COUNTRY_BE";
    public static final String COUNTRY_BF = "COUNTRY_BF";
    public static final String COUNTRY_BG = "COUNTRY_BG";
    public static final String COUNTRY_BH = "COUNTRY_BH";
    public static final String COUNTRY_BI = "COUNTRY_BI";
    public static final String COUNTRY_BJ = "COUNTRY_BJ";
    public static final String COUNTRY_BM = "COUNTRY_BM";
    public static final String COUNTRY_BN = "COUNTRY_BN";
    public static final String COUNTRY_BO = "COUNTRY_BO";
    public static final String COUNTRY_BR = "COUNTRY_BR";
    public static final String COUNTRY_BS = "COUNTRY_BS";
    public static final String COUNTRY_BT = "COUNTRY_BT";
    public static final String COUNTRY_BV = "COUNTRY_BV";
    public static final String COUNTRY_BW = "COUNTRY_BW";
    public static final String COUNTRY_BY = "COUNTRY_BY";
    public static final String COUNTRY_BZ = "COUNTRY_BZ";
    /**
     * getString(COUNTRY_CA) on the base bundle returns "Canada". A locale-specific bundle can
     * override just this row, and every key it leaves out falls back to the text here.
     */
    public static final String COUNTRY_CA = "COUNTRY_CA";
    public static final String COUNTRY_CC = "COUNTRY_CC";
    public static final String COUNTRY_CF = "COUNTRY_CF";
    public static final String COUNTRY_CG = "COUNTRY_CG";
    /**
     * Maps to "Switzerland". A multilingual Locale such as new Locale("fr", "CH") still yields
     * this same country key, because only getCountry() feeds the COUNTRY_ prefix; the language
     * part leads to a separate LANGUAGE_ key.
     */
    public static final String COUNTRY_CH = "COUNTRY_CH";
    public static final String COUNTRY_CI = "COUNTRY_CI";
    public static final String COUNTRY_CK = "COUNTRY_CK";
    public static final String COUNTRY_CL = "COUNTRY_CL";
    public static final String COUNTRY_CM = "COUNTRY_CM";
    public static final String COUNTRY_CN = "COUNTRY_CN";
    public static final String COUNTRY_CO = "COUNTRY_CO";
    public static final String COUNTRY_CR = "COUNTRY_CR";
    public static final String COUNTRY_CU = "COUNTRY_CU";
    public static final String COUNTRY_CV = "COUNTRY_CV";
    public static final String COUNTRY_CX = "COUNTRY_CX";
    public static final String COUNTRY_CY = "COUNTRY_CY";
    public static final String COUNTRY_CZ = "COUNTRY_CZ";
    /**
     * new Locale("de", "DE") gives two independent keys: COUNTRY_DE ("Germany") from its country
     * and LANGUAGE_de ("German") from its language. A locale-specific bundle may supply one of
     * them while the other falls back to this class.
     */
    public static final String COUNTRY_DE = "COUNTRY_DE";
    public static final String COUNTRY_DJ = "COUNTRY_DJ";
    public static final String COUNTRY_DK = "COUNTRY_DK";
    public static final String COUNTRY_DM = "COUNTRY_DM";
    public static final String COUNTRY_DO = "COUNTRY_DO";
    public static final String COUNTRY_DZ = "COUNTRY_DZ";
    public static final String COUNTRY_EC = "COUNTRY_EC";
    public static final String COUNTRY_EE = "COUNTRY_EE";
    public static final String COUNTRY_EG = "COUNTRY_EG";
    public static final String COUNTRY_EH = "COUNTRY_EH";
    public static final String COUNTRY_ER = "COUNTRY_ER";
    /**
     * The key most easily traced by example: getBundle(new Locale("es", "ES")) with no Spanish
     * bundle present returns this base bundle, and getString(COUNTRY_ES) on it returns "Spain".
     */
    public static final String COUNTRY_ES = "COUNTRY_ES";
    public static final String COUNTRY_ET = "COUNTRY_ET";
    public static final String COUNTRY_FI = "COUNTRY_FI";
    public static final String COUNTRY_FJ = "COUNTRY_FJ";
    public static final String COUNTRY_FK = "COUNTRY_FK";
    public static final String COUNTRY_FM = "COUNTRY_FM";
    public static final String COUNTRY_FO = "COUNTRY_FO";
    /**
     * COUNTRY_FR maps to "France", while the separate key COUNTRY_FX on the next line maps to
     * "France, Metropolitan". A list built from all country keys therefore shows two France
     * entries, each with its own key.
     */
    public static final String COUNTRY_FR = "COUNTRY_FR";
    public static final String COUNTRY_FX = "COUNTRY_FX";
    public static final String COUNTRY_GA = "COUNTRY_GA";
    /**
     * Maps to "Great Britain (United Kingdom)". new Locale("en", "GB").getCountry() returns "GB",
     * so the concatenated key is this one. No COUNTRY_UK constant or row exists, so
     * getString("COUNTRY_UK") throws MissingResourceException.
     */
    public static final String COUNTRY_GB = "COUNTRY_GB";
    public static final String COUNTRY_GD = "COUNTRY_GD";
    public static final String COUNTRY_GE = "COUNTRY_GE";
    public static final String COUNTRY_GF = "COUNTRY_GF";
    public static final String COUNTRY_GH = "COUNTRY_GH";
    public static final String COUNTRY_GI = "COUNTRY_GI";
    public static final String COUNTRY_GL = "COUNTRY_GL";
    public static final String COUNTRY_GM = "COUNTRY_GM";
    public static final String COUNTRY_GN = "COUNTRY_GN";
    public static final String COUNTRY_GP = "COUNTRY_GP";
    public static final String COUNTRY_GQ = "COUNTRY_GQ";
    public static final String COUNTRY_GR = "COUNTRY_GR";
    public static final String COUNTRY_GS = "COUNTRY_GS";
    public static final String COUNTRY_GT = "COUNTRY_GT";
    public static final String COUNTRY_GU = "COUNTRY_GU";
    public static final String COUNTRY_GW = "COUNTRY_GW";
    public static final String COUNTRY_GY = "COUNTRY_GY";
    public static final String COUNTRY_HK = "COUNTRY_HK";
    public static final String COUNTRY_HM = "COUNTRY_HM";
    public static final String COUNTRY_HN = "COUNTRY_HN";
    public static final String COUNTRY_HR = "COUNTRY_HR";
    public static final String COUNTRY_HT = "COUNTRY_HT";
    public static final String COUNTRY_HU = "COUNTRY_HU";
    /**
     * The prefixes keep country and language keys apart. COUNTRY_ID gives "Indonesia" while
     * LANGUAGE_id gives "Indonesian", even though the bare codes differ only in letter case.
     */
    public static final String COUNTRY_ID = "COUNTRY_ID";
    public static final String COUNTRY_IE = "COUNTRY_IE";
    public static final String COUNTRY_IL = "COUNTRY_IL";
    public static final String COUNTRY_IN = "COUNTRY_IN";
    public static final String COUNTRY_IO = "COUNTRY_IO";
    public static final String COUNTRY_IQ = "COUNTRY_IQ";
    public static final String COUNTRY_IR = "COUNTRY_IR";
    public static final String COUNTRY_IS = "COUNTRY_IS";
    public static final String COUNTRY_IT = "COUNTRY_IT";
    public static final String COUNTRY_JM = "COUNTRY_JM";
    public static final String COUNTRY_JO = "COUNTRY_JO";
    /**
     * Maps to "Japan". For Locale.JAPAN, getCountry() is "JP" and getLanguage() is "ja", giving
     * COUNTRY_JP and LANGUAGE_ja. The language group additionally has a separate LANGUAGE_jp key.
     */
    public static final String COUNTRY_JP = "COUNTRY_JP";
    public static final String COUNTRY_KE = "COUNTRY_KE";
    public static final String COUNTRY_KG = "COUNTRY_KG";
    public static final String COUNTRY_KH = "COUNTRY_KH";
    public static final String COUNTRY_KI = "COUNTRY_KI";
    public static final String COUNTRY_KM = "COUNTRY_KM";
    public static final String COUNTRY_KN = "COUNTRY_KN";
    /**
     * COUNTRY_KP maps to "Korea, Democratic People's Republic of" and COUNTRY_KR maps to "Korea,
     * Republic of". The currency texts for the same places are worded differently, so country
     * names cannot be reused to build currency labels.
     */
    public static final String COUNTRY_KP = "COUNTRY_KP";
    public static final String COUNTRY_KR = "COUNTRY_KR";
    public static final String COUNTRY_KW = "COUNTRY_KW";
    public static final String COUNTRY_KY = "COUNTRY_KY";
    public static final String COUNTRY_KZ = "COUNTRY_KZ";
    public static final String COUNTRY_LA = "COUNTRY_LA";
    public static final String COUNTRY_LB = "COUNTRY_LB";
    public static final String COUNTRY_LC = "COUNTRY_LC";
    public static final String COUNTRY_LI = "COUNTRY_LI";
    public static final String COUNTRY_LK = "COUNTRY_LK";
    public static final String COUNTRY_LR = "COUNTRY_LR";
    public static final String COUNTRY_LS = "COUNTRY_LS";
    public static final String COUNTRY_LT = "COUNTRY_LT";
    public static final String COUNTRY_LU = "COUNTRY_LU";
    public static final String COUNTRY_LV = "COUNTRY_LV";
    public static final String COUNTRY_LY = "COUNTRY_LY";
    public static final String COUNTRY_MA = "COUNTRY_MA";
    public static final String COUNTRY_MC = "COUNTRY_MC";
    public static final String COUNTRY_MD = "COUNTRY_MD";
    public static final String COUNTRY_MG = "COUNTRY_MG";
    public static final String COUNTRY_MH = "COUNTRY_MH";
    public static final String COUNTRY_MK = "COUNTRY_MK";
    public static final String COUNTRY_ML = "COUNTRY_ML";
    public static final String COUNTRY_MM = "COUNTRY_MM";
    public static final String COUNTRY_MN = "COUNTRY_MN";
    public static final String COUNTRY_MO = "COUNTRY_MO";
    public static final String COUNTRY_MP = "COUNTRY_MP";
    public static final String COUNTRY_MQ = "COUNTRY_MQ";
    public static final String COUNTRY_MR = "COUNTRY_MR";
    public static final String COUNTRY_MS = "COUNTRY_MS";
    public static final String COUNTRY_MT = "COUNTRY_MT";
    public static final String COUNTRY_MU = "COUNTRY_MU";
    public static final String COUNTRY_MV = "COUNTRY_MV";
    public static final String COUNTRY_MW = "COUNTRY_MW";
    public static final String COUNTRY_MX = "COUNTRY_MX";
    public static final String COUNTRY_MY = "COUNTRY_MY";
    public static final String COUNTRY_MZ = "COUNTRY_MZ";
    public static final String COUNTRY_NA = "COUNTRY_NA";
    public static final String COUNTRY_NC = "COUNTRY_NC";
    public static final String COUNTRY_NE = "COUNTRY_NE";
    public static final String COUNTRY_NF = "COUNTRY_NF";
    public static final String COUNTRY_NG = "COUNTRY_NG";
    public static final String COUNTRY_NI = "COUNTRY_NI";
    public static final String COUNTRY_NL = "COUNTRY_NL";
    public static final String COUNTRY_NO = "COUNTRY_NO";
    public static final String COUNTRY_NP = "COUNTRY_NP";
    /**
     * Display texts are not unique across groups. COUNTRY_NR and LANGUAGE_na both map to "Nauru",
     * COUNTRY_FJ and LANGUAGE_fj both map to "Fiji", and COUNTRY_TO and LANGUAGE_to both map to
     * "Tonga". Mapping a shown name back to a key cannot rely on the text alone.
     */
    public static final String COUNTRY_NR = "COUNTRY_NR";
    public static final String COUNTRY_NU = "COUNTRY_NU";
    public static final String COUNTRY_NZ = "COUNTRY_NZ";
    public static final String COUNTRY_OM = "COUNTRY_OM";
    public static final String COUNTRY_PA = "COUNTRY_PA";
    public static final String COUNTRY_PE = "COUNTRY_PE";
    public static final String COUNTRY_PF = "COUNTRY_PF";
    public static final String COUNTRY_PG = "COUNTRY_PG";
    public static final String COUNTRY_PH = "COUNTRY_PH";
    public static final String COUNTRY_PK = "COUNTRY_PK";
    public static final String COUNTRY_PL = "COUNTRY_PL";
    public static final String COUNTRY_PM = "COUNTRY_PM";
    public static final String COUNTRY_PN = "COUNTRY_PN";
    public static final String COUNTRY_PR = "COUNTRY_PR";
    public static final String COUNTRY_PT = "COUNTRY_PT";
    public static final String COUNTRY_PW = "COUNTRY_PW";
    public static final String COUNTRY_PY = "COUNTRY_PY";
    public static final String COUNTRY_QA = "COUNTRY_QA";
    public static final String COUNTRY_RE = "COUNTRY_RE";
    public static final String COUNTRY_RO = "COUNTRY_RO";
    /**
     * Maps to "Russian Federation", while CURRENCY_RUR reads "Russia, Ruble (RUR)". Each row's
     * text is written on its own, with nothing shared between groups.
     */
    public static final String COUNTRY_RU = "COUNTRY_RU";
    public static final String COUNTRY_RW = "COUNTRY_RW";
    public static final String COUNTRY_SA = "COUNTRY_SA";
    public static final String COUNTRY_SB = "COUNTRY_SB";
    public static final String COUNTRY_SC = "COUNTRY_SC";
    public static final String COUNTRY_SD = "COUNTRY_SD";
    public static final String COUNTRY_SE = "COUNTRY_SE";
    public static final String COUNTRY_SG = "COUNTRY_SG";
    public static final String COUNTRY_SH = "COUNTRY_SH";
    public static final String COUNTRY_SI = "COUNTRY_SI";
    public static final String COUNTRY_SJ = "COUNTRY_SJ";
    public static final String COUNTRY_SK = "COUNTRY_SK";
    public static final String COUNTRY_SL = "COUNTRY_SL";
    public static final String COUNTRY_SM = "COUNTRY_SM";
    public static final String COUNTRY_SN = "COUNTRY_SN";
    public static final String COUNTRY_SO = "COUNTRY_SO";
    public static final String COUNTRY_SR = "COUNTRY_SR";
    public static final String COUNTRY_ST = "COUNTRY_ST";
    public static final String COUNTRY_SV = "COUNTRY_SV";
    public static final String COUNTRY_SY = "COUNTRY_SY";
    public static final String COUNTRY_SZ = "COUNTRY_SZ";
    public static final String COUNTRY_TC = "COUNTRY_TC";
    public static final String COUNTRY_TD = "COUNTRY_TD";
    public static final String COUNTRY_TF = "COUNTRY_TF";
    public static final String COUNTRY_TG = "COUNTRY_TG";
    public static final String COUNTRY_TH = "COUNTRY_TH";
    public static final String COUNTRY_TJ = "COUNTRY_TJ";
    public static final String COUNTRY_TK = "COUNTRY_TK";
    public static final String COUNTRY_TM = "COUNTRY_TM";
    public static final String COUNTRY_TN = "COUNTRY_TN";
    public static final String COUNTRY_TO = "COUNTRY_TO";
    /**
     * Maps to "East Timor". Rows are plain data, and nothing in this class checks whether a code
     * is in current use; getString returns exactly the text stored in contents.
     */
    public static final String COUNTRY_TP = "COUNTRY_TP";
    public static final String COUNTRY_TR = "COUNTRY_TR";
    public static final String COUNTRY_TT = "COUNTRY_TT";
    public static final String COUNTRY_TV = "COUNTRY_TV";
    public static final String COUNTRY_TW = "COUNTRY_TW";
    public static final String COUNTRY_TZ = "COUNTRY_TZ";
    public static final String COUNTRY_UA = "COUNTRY_UA";
    public static final String COUNTRY_UG = "COUNTRY_UG";
    public static final String COUNTRY_UM = "COUNTRY_UM";
    /**
     * Maps to "United States". Locale.US.getCountry() is "US", so "COUNTRY_" +
     * Locale.US.getCountry() equals this constant's value.
     */
    public static final String COUNTRY_US = "COUNTRY_US";
    public static final String COUNTRY_UY = "COUNTRY_UY";
    public static final String COUNTRY_UZ = "COUNTRY_UZ";
    public static final String COUNTRY_VA = "COUNTRY_VA";
    public static final String COUNTRY_VC = "COUNTRY_VC";
    public static final String COUNTRY_VE = "COUNTRY_VE";
    public static final String COUNTRY_VG = "COUNTRY_VG";
    public static final String COUNTRY_VI = "COUNTRY_VI";
    public static final String COUNTRY_VN = "COUNTRY_VN";
    public static final String COUNTRY_VU = "COUNTRY_VU";
    public static final String COUNTRY_WF = "COUNTRY_WF";
    public static final String COUNTRY_WS = "COUNTRY_WS";
    public static final String COUNTRY_YE = "COUNTRY_YE";
    public static final String COUNTRY_YT = "COUNTRY_YT";
    public static final String COUNTRY_YU = "COUNTRY_YU";
    public static final String COUNTRY_ZA = "COUNTRY_ZA";
    public static final String COUNTRY_ZM = "COUNTRY_ZM";
    public static final String COUNTRY_ZR = "COUNTRY_ZR";
    /**
     * Last country key; it maps to "Zimbabwe". Adding a country needs both a constant here and a
     * row in contents. A constant without a row makes getString throw MissingResourceException,
     * while a row without a constant still works when its literal key is used.
     */
    public static final String COUNTRY_ZW = "COUNTRY_ZW";

    // ============================================ //
    // Claves para los idiomas                      //
    // ============================================ //
    public static final String LANGUAGE_aa = "LANGUAGE_aa";
    /**
     * Language keys use the prefix LANGUAGE_ plus a lowercase two-letter code, so case matters.
     * "LANGUAGE_ES" is not a key, while "LANGUAGE_" + new Locale("es").getLanguage() gives
     * "LANGUAGE_es", which maps to "Spanish". Locale.getLanguage() returns lowercase, which
     * matches this pattern. This key maps to "Abkhazian".
     */
    public static final String LANGUAGE_ab = "LANGUAGE_ab";
    public static final String LANGUAGE_af = "LANGUAGE_af";
    public static final String LANGUAGE_am = "LANGUAGE_am";
    public static final String LANGUAGE_ar = "LANGUAGE_ar";
    public static final String LANGUAGE_as = "LANGUAGE_as";
    public static final String LANGUAGE_ay = "LANGUAGE_ay";
    public static final String LANGUAGE_az = "LANGUAGE_az";
    public static final String LANGUAGE_ba = "LANGUAGE_ba";
    public static final String LANGUAGE_be = "LANGUAGE_be";
    public static final String LANGUAGE_bg = "LANGUAGE_bg";
    public static final String LANGUAGE_bh = "LANGUAGE_bh";
    public static final String LANGUAGE_bi = "LANGUAGE_bi";
    public static final String LANGUAGE_bn = "LANGUAGE_bn";
    public static final String LANGUAGE_bo = "LANGUAGE_bo";
    public static final String LANGUAGE_br = "LANGUAGE_br";
    public static final String LANGUAGE_ca = "LANGUAGE_ca";
    public static final String LANGUAGE_co = "LANGUAGE_co";
    public static final String LANGUAGE_cs = "LANGUAGE_cs";
    public static final String LANGUAGE_cy = "LANGUAGE_cy";
    public static final String LANGUAGE_da = "LANGUAGE_da";
    public static final String LANGUAGE_de = "LANGUAGE_de";
    public static final String LANGUAGE_dz = "LANGUAGE_dz";
    public static final String LANGUAGE_el = "LANGUAGE_el";
    /**
     * Maps to "English". Locale.ENGLISH, Locale.US and Locale.UK all have getLanguage() "en", so
     * every one of them leads to this key.
     */
    public static final String LANGUAGE_en = "LANGUAGE_en";
    public static final String LANGUAGE_eo = "LANGUAGE_eo";
    /**
     * getString(LANGUAGE_es) on the base bundle returns "Spanish". A Spanish bundle could override
     * it with the name of the language in Spanish, and callers would still use the same key.
     */
    public static final String LANGUAGE_es = "LANGUAGE_es";
    public static final String LANGUAGE_et = "LANGUAGE_et";
    public static final String LANGUAGE_eu = "LANGUAGE_eu";
    public static final String LANGUAGE_fa = "LANGUAGE_fa";
    public static final String LANGUAGE_fi = "LANGUAGE_fi";
    public static final String LANGUAGE_fj = "LANGUAGE_fj";
    public static final String LANGUAGE_fo = "LANGUAGE_fo";
    public static final String LANGUAGE_fr = "LANGUAGE_fr";
    public static final String LANGUAGE_fy = "LANGUAGE_fy";
    public static final String LANGUAGE_ga = "LANGUAGE_ga";
    public static final String LANGUAGE_gd = "LANGUAGE_gd";
    public static final String LANGUAGE_gl = "LANGUAGE_gl";
    public static final String LANGUAGE_gn = "LANGUAGE_gn";
    public static final String LANGUAGE_gu = "LANGUAGE_gu";
    public static final String LANGUAGE_ha = "LANGUAGE_ha";
    public static final String LANGUAGE_he = "LANGUAGE_he";
    public static final String LANGUAGE_hi = "LANGUAGE_hi";
    public static final String LANGUAGE_hr = "LANGUAGE_hr";
    public static final String LANGUAGE_hu = "LANGUAGE_hu";
    public static final String LANGUAGE_hy = "LANGUAGE_hy";
    public static final String LANGUAGE_ia = "LANGUAGE_ia";
    public static final String LANGUAGE_id = "LANGUAGE_id";
    public static final String LANGUAGE_ie = "LANGUAGE_ie";
    public static final String LANGUAGE_ik = "LANGUAGE_ik";
    public static final String LANGUAGE_is = "LANGUAGE_is";
    public static final String LANGUAGE_it = "LANGUAGE_it";
    public static final String LANGUAGE_iu = "LANGUAGE_iu";
    /**
     * LANGUAGE_jp and LANGUAGE_ja are separate keys with the same text, "Japanese", so either code
     * resolves. Enumerating all language keys through getKeys yields both, and Japanese would be
     * listed twice.
     */
    public static final String LANGUAGE_jp = "LANGUAGE_jp";
    public static final String LANGUAGE_ja = "LANGUAGE_ja";
    public static final String LANGUAGE_jw = "LANGUAGE_jw";
    public static final String LANGUAGE_kk = "LANGUAGE_kk";
    public static final String LANGUAGE_kl = "LANGUAGE_kl";
    public static final String LANGUAGE_km = "LANGUAGE_km";
    public static final String LANGUAGE_kn = "LANGUAGE_kn";
    public static final String LANGUAGE_ko = "LANGUAGE_ko";
    public static final String LANGUAGE_ks = "LANGUAGE_ks";
    public static final String LANGUAGE_ku = "LANGUAGE_ku";
    public static final String LANGUAGE_ky = "LANGUAGE_ky";
    public static final String LANGUAGE_la = "LANGUAGE_la";
    public static final String LANGUAGE_ln = "LANGUAGE_ln";
    public static final String LANGUAGE_lo = "LANGUAGE_lo";
    public static final String LANGUAGE_lt = "LANGUAGE_lt";
    public static final String LANGUAGE_lv = "LANGUAGE_lv";
    public static final String LANGUAGE_mg = "LANGUAGE_mg";
    public static final String LANGUAGE_mi = "LANGUAGE_mi";
    public static final String LANGUAGE_mk = "LANGUAGE_mk";
    public static final String LANGUAGE_ml = "LANGUAGE_ml";
    public static final String LANGUAGE_mn = "LANGUAGE_mn";
    public static final String LANGUAGE_mo = "LANGUAGE_mo";
    public static final String LANGUAGE_mr = "LANGUAGE_mr";
    public static final String LANGUAGE_ms = "LANGUAGE_ms";
    public static final String LANGUAGE_mt = "LANGUAGE_mt";
    public static final String LANGUAGE_my = "LANGUAGE_my";
    public static final String LANGUAGE_na = "LANGUAGE_na";
    public static final String LANGUAGE_ne = "LANGUAGE_ne";
    public static final String LANGUAGE_nl = "LANGUAGE_nl";
    public static final String LANGUAGE_no = "LANGUAGE_no";
    public static final String LANGUAGE_oc = "LANGUAGE_oc";
    public static final String LANGUAGE_om = "LANGUAGE_om";
    public static final String LANGUAGE_or = "LANGUAGE_or";
    public static final String LANGUAGE_pa = "LANGUAGE_pa";
    public static final String LANGUAGE_pl = "LANGUAGE_pl";
    /**
     * LANGUAGE_po and LANGUAGE_pt both map to "Portuguese". As with jp and ja, keys rather than
     * display names are what tell the two entries apart.
     */
    public static final String LANGUAGE_po = "LANGUAGE_po";
    public static final String LANGUAGE_pt = "LANGUAGE_pt";
    /**
     * The order of constants and of contents rows, such as pt before ps here, does not affect
     * lookups, because ListResourceBundle finds rows by key. It only affects how the source reads.
     */
    public static final String LANGUAGE_ps = "LANGUAGE_ps";
    public static final String LANGUAGE_qu = "LANGUAGE_qu";
    public static final String LANGUAGE_rm = "LANGUAGE_rm";
    public static final String LANGUAGE_rn = "LANGUAGE_rn";
    public static final String LANGUAGE_ro = "LANGUAGE_ro";
    public static final String LANGUAGE_ru = "LANGUAGE_ru";
    public static final String LANGUAGE_rw = "LANGUAGE_rw";
    public static final String LANGUAGE_sa = "LANGUAGE_sa";
    public static final String LANGUAGE_sd = "LANGUAGE_sd";
    public static final String LANGUAGE_sg = "LANGUAGE_sg";
    /**
     * LANGUAGE_sh ("Serbo-Croatian"), LANGUAGE_sr ("Serbian") and LANGUAGE_hr ("Croatian") are
     * three independent keys. Nothing here makes one fall back to another.
     */
    public static final String LANGUAGE_sh = "LANGUAGE_sh";
    public static final String LANGUAGE_si = "LANGUAGE_si";
    public static final String LANGUAGE_sk = "LANGUAGE_sk";
    public static final String LANGUAGE_sl = "LANGUAGE_sl";
    public static final String LANGUAGE_sm = "LANGUAGE_sm";
    public static final String LANGUAGE_sn = "LANGUAGE_sn";
    public static final String LANGUAGE_so = "LANGUAGE_so";
    public static final String LANGUAGE_sq = "LANGUAGE_sq";
    public static final String LANGUAGE_sr = "LANGUAGE_sr";
    public static final String LANGUAGE_ss = "LANGUAGE_ss";
    public static final String LANGUAGE_st = "LANGUAGE_st";
    public static final String LANGUAGE_su = "LANGUAGE_su";
    public static final String LANGUAGE_sv = "LANGUAGE_sv";
    public static final String LANGUAGE_sw = "LANGUAGE_sw";
    public static final String LANGUAGE_ta = "LANGUAGE_ta";
    public static final String LANGUAGE_te = "LANGUAGE_te";
    public static final String LANGUAGE_tg = "LANGUAGE_tg";
    public static final String LANGUAGE_th = "LANGUAGE_th";
    public static final String LANGUAGE_ti = "LANGUAGE_ti";
    public static final String LANGUAGE_tk = "LANGUAGE_tk";
    public static final String LANGUAGE_tl = "LANGUAGE_tl";
    public static final String LANGUAGE_tn = "LANGUAGE_tn";
    public static final String LANGUAGE_to = "LANGUAGE_to";
    public static final String LANGUAGE_tr = "LANGUAGE_tr";
    public static final String LANGUAGE_ts = "LANGUAGE_ts";
    public static final String LANGUAGE_tt = "LANGUAGE_tt";
    public static final String LANGUAGE_tw = "LANGUAGE_tw";
    public static final String LANGUAGE_ug = "LANGUAGE_ug";
    public static final String LANGUAGE_uk = "LANGUAGE_uk";
    public static final String LANGUAGE_ur = "LANGUAGE_ur";
    public static final String LANGUAGE_uz = "LANGUAGE_uz";
    public static final String LANGUAGE_vi = "LANGUAGE_vi";
    public static final String LANGUAGE_vo = "LANGUAGE_vo";
    public static final String LANGUAGE_wo = "LANGUAGE_wo";
    public static final String LANGUAGE_xh = "LANGUAGE_xh";
    public static final String LANGUAGE_yi = "LANGUAGE_yi";
    public static final String LANGUAGE_yo = "LANGUAGE_yo";
    public static final String LANGUAGE_za = "LANGUAGE_za";
    public static final String LANGUAGE_zh = "LANGUAGE_zh";
    /**
     * Last language key; it maps to "Zulu". Adding a language means a new constant here and a
     * matching row in contents. A row alone also works with a literal key, as the mass rows show,
     * but a constant alone makes getString throw MissingResourceException.
     */
    public static final String LANGUAGE_zu = "LANGUAGE_zu";

    // ====================== //
    // Claves para Distancias //
    // ====================== //
    public static final String DISTANCE_A = "DISTANCE_A";
    /**
     * Distance keys use the prefix DISTANCE_ plus a unit symbol kept in its usual letter case, so
     * DISTANCE_A is Angstroms and DISTANCE_AU is Astronomical Units. Units without a short symbol
     * use a word instead, as in DISTANCE_fathom and DISTANCE_mile.
     */
    public static final String DISTANCE_AU = "DISTANCE_AU";
    /**
     * Maps to "Chains". Like the other distance keys it only gives a display name; no conversion
     * factor or unit relation is stored in this class.
     */
    public static final String DISTANCE_ch = "DISTANCE_ch";
    public static final String DISTANCE_cm = "DISTANCE_cm";
    public static final String DISTANCE_dam = "DISTANCE_dam";
    public static final String DISTANCE_dm = "DISTANCE_dm";
    public static final String DISTANCE_fathom = "DISTANCE_fathom";
    /**
     * DISTANCE_fm is Femtometers, not fathoms. The fathom key spells out the word, so the two
     * never collide.
     */
    public static final String DISTANCE_fm = "DISTANCE_fm";
    public static final String DISTANCE_ft = "DISTANCE_ft";
    public static final String DISTANCE_hm = "DISTANCE_hm";
    public static final String DISTANCE_in = "DISTANCE_in";
    public static final String DISTANCE_km = "DISTANCE_km";
    /**
     * DISTANCE_m maps to "Meters". Because keys are exact strings, DISTANCE_m and DISTANCE_mm
     * (Millimeters) or DISTANCE_mile (Miles) are unrelated entries despite sharing a prefix.
     */
    public static final String DISTANCE_m = "DISTANCE_m";
    public static final String DISTANCE_mile = "DISTANCE_mile";
    public static final String DISTANCE_mm = "DISTANCE_mm";
    /**
     * DISTANCE_n_mile is Nautical Miles, while DISTANCE_nm on the next line is Nanometers. The
     * underscore form keeps the two apart, so a key built from the symbol "nm" resolves to
     * nanometers.
     */
    public static final String DISTANCE_n_mile = "DISTANCE_n_mile";
    public static final String DISTANCE_nm = "DISTANCE_nm";
    /**
     * DISTANCE_pc maps to "Parsecs" and DISTANCE_pm to "Picometers". Both sit in the same flat key
     * space as every other group, so the prefix is what keeps them from clashing with other
     * symbols.
     */
    public static final String DISTANCE_pc = "DISTANCE_pc";
    public static final String DISTANCE_pm = "DISTANCE_pm";
    /**
     * Micro units use the ASCII letter u in place of the micro sign, so this key is DISTANCE_um
     * (Micrometers). The same convention appears in MASS_ug, TIME_us and VOLUME_ul, and a key
     * built with the micro sign would find no row.
     */
    public static final String DISTANCE_um = "DISTANCE_um";
    public static final String DISTANCE_yd = "DISTANCE_yd";

    // ================= //
    // Claves para Area  //
    // ================= //
    public static final String AREA_a = "AREA_a";
    /**
     * Area keys use AREA_ plus a symbol in which a trailing 2 stands for squared, so AREA_m2 is
     * Square Meters. A few units use a plain symbol or word instead: AREA_a (Ares), AREA_acre
     * (Acres), AREA_ha (Hectares) and AREA_daa (Decares).
     */
    public static final String AREA_acre = "AREA_acre";
    public static final String AREA_cm2 = "AREA_cm2";
    /**
     * AREA_daa maps to "Decares" and is a separate key from AREA_a ("Ares"). No prefix arithmetic
     * is done here; each unit needs its own row.
     */
    public static final String AREA_daa = "AREA_daa";
    public static final String AREA_dm2 = "AREA_dm2";
    public static final String AREA_ft2 = "AREA_ft2";
    public static final String AREA_ha = "AREA_ha";
    public static final String AREA_in2 = "AREA_in2";
    public static final String AREA_km2 = "AREA_km2";
    public static final String AREA_m2 = "AREA_m2";
    public static final String AREA_mile2 = "AREA_mile2";
    public static final String AREA_mm2 = "AREA_mm2";
    public static final String AREA_yd2 = "AREA_yd2";

    // ================ //
    // Claves para Peso //
    // ================ //
    public static final String MASS_Mg = "MASS_Mg";
    /**
     * Unlike the other groups, the mass rows in contents use string literals such as "MASS_cg"
     * instead of these constants. They resolve only because each constant's value is the same
     * text. If a constant's value were changed here, its row would keep the old literal and
     * getString(MASS_cg) would throw MissingResourceException, so both places must be edited
     * together.
     */
    public static final String MASS_cg = "MASS_cg";
    public static final String MASS_dag = "MASS_dag";
    public static final String MASS_dg = "MASS_dg";
    /**
     * MASS_dt maps to "Decitonnes" and MASS_kt to "Kilotonnes". Tonne-based keys use the symbol t
     * with a prefix, as with MASS_t ("Tonnes").
     */
    public static final String MASS_dt = "MASS_dt";
    public static final String MASS_g = "MASS_g";
    public static final String MASS_hg = "MASS_hg";
    public static final String MASS_kg = "MASS_kg";
    public static final String MASS_kt = "MASS_kt";
    public static final String MASS_lb = "MASS_lb";
    /**
     * Keys are case-sensitive. MASS_mg is Milligrams while MASS_Mg is Megagrams, so a caller must
     * keep the symbol's exact case when building a key; lowercasing "Mg" would give the milligram
     * label.
     */
    public static final String MASS_mg = "MASS_mg";
    public static final String MASS_oz = "MASS_oz";
    public static final String MASS_t = "MASS_t";
    public static final String MASS_ug = "MASS_ug";

    // ================ //
    // Claves para Tiempo //
    // ================ //
    public static final String TIME_d = "TIME_d";
    /**
     * Time keys use TIME_ plus a unit symbol. TIME_min is spelled out so it cannot be confused
     * with TIME_ms (Milliseconds). This key, TIME_h, maps to "Hours".
     */
    public static final String TIME_h = "TIME_h";
    /**
     * TIME_ks maps to "Kiloseconds". It is an ordinary entry, and no relation to TIME_s is stored.
     */
    public static final String TIME_ks = "TIME_ks";
    public static final String TIME_min = "TIME_min";
    public static final String TIME_ms = "TIME_ms";
    public static final String TIME_ns = "TIME_ns";
    public static final String TIME_s = "TIME_s";
    /**
     * TIME_us maps to "Microseconds", following the ASCII u convention used for micro units across
     * all groups.
     */
    public static final String TIME_us = "TIME_us";

    // ================ //
    // Claves para Volumen //
    // ================ //
    public static final String VOLUME_Ml = "VOLUME_Ml";
    /**
     * Volume keys use VOLUME_ plus a symbol. A trailing 3 means cubic, so VOLUME_cm3 is Cubic
     * Centimeters, and a trailing l means liters with a metric prefix, so VOLUME_cl is
     * Centiliters.
     */
    public static final String VOLUME_cl = "VOLUME_cl";
    public static final String VOLUME_cm3 = "VOLUME_cm3";
    public static final String VOLUME_dal = "VOLUME_dal";
    public static final String VOLUME_dl = "VOLUME_dl";
    /**
     * VOLUME_dm3 ("Cubic Decimeters") and VOLUME_l ("Liters") are separate keys with their own
     * texts. This class offers no equivalence between units.
     */
    public static final String VOLUME_dm3 = "VOLUME_dm3";
    public static final String VOLUME_ft3 = "VOLUME_ft3";
    public static final String VOLUME_hl = "VOLUME_hl";
    public static final String VOLUME_in3 = "VOLUME_in3";
    public static final String VOLUME_kl = "VOLUME_kl";
    public static final String VOLUME_l = "VOLUME_l";
    public static final String VOLUME_m3 = "VOLUME_m3";
    /**
     * VOLUME_ml (Milliliters) and VOLUME_Ml (Megaliters) differ only in case. As with the mass
     * keys, the exact case picks the unit.
     */
    public static final String VOLUME_ml = "VOLUME_ml";
    public static final String VOLUME_mm3 = "VOLUME_mm3";
    public static final String VOLUME_ul = "VOLUME_ul";
    public static final String VOLUME_yd3 = "VOLUME_yd3";

    // ======================== //
    // Claves para Monedas      //
    // ======================== //
    public static final String CURRENCY_AED = "CURRENCY_AED";
    /**
     * Currency keys use CURRENCY_ plus a three-letter uppercase code, and each display text ends
     * with that code in parentheses, as in "Afghanistan, Afghani (AFA)".
     * java.util.Currency.getInstance("EUR").getCurrencyCode() returns "EUR", so "CURRENCY_" + a
     * code forms a key. Only codes listed here have rows; any other code makes getString throw
     * MissingResourceException.
     */
    public static final String CURRENCY_AFA = "CURRENCY_AFA";
    /**
     * CURRENCY_ALL is an ordinary key for "Albania, Lek (ALL)"; its code merely reads like an
     * English word.
     */
    public static final String CURRENCY_ALL = "CURRENCY_ALL";
    public static final String CURRENCY_AMD = "CURRENCY_AMD";
    public static final String CURRENCY_ANG = "CURRENCY_ANG";
    public static final String CURRENCY_AON = "CURRENCY_AON";
    public static final String CURRENCY_ARP = "CURRENCY_ARP";
    public static final String CURRENCY_ATS = "CURRENCY_ATS";
    public static final String CURRENCY_AUD = "CURRENCY_AUD";
    public static final String CURRENCY_AWF = "CURRENCY_AWF";
    public static final String CURRENCY_AZM = "CURRENCY_AZM";
    public static final String CURRENCY_BAK = "CURRENCY_BAK";
    public static final String CURRENCY_BBD = "CURRENCY_BBD";
    public static final String CURRENCY_BDT = "CURRENCY_BDT";
    public static final String CURRENCY_BEF = "CURRENCY_BEF";
    public static final String CURRENCY_BGL = "CURRENCY_BGL";
    public static final String CURRENCY_BHD = "CURRENCY_BHD";
    public static final String CURRENCY_BIF = "CURRENCY_BIF";
    public static final String CURRENCY_BMD = "CURRENCY_BMD";
    public static final String CURRENCY_BND = "CURRENCY_BND";
    public static final String CURRENCY_BOB = "CURRENCY_BOB";
    public static final String CURRENCY_BRL = "CURRENCY_BRL";
    public static final String CURRENCY_BSD = "CURRENCY_BSD";
    public static final String CURRENCY_BTR = "CURRENCY_BTR";
    public static final String CURRENCY_BWP = "CURRENCY_BWP";
    public static final String CURRENCY_BYR = "CURRENCY_BYR";
    public static final String CURRENCY_BZD = "CURRENCY_BZD";
    public static final String CURRENCY_CAD = "CURRENCY_CAD";
    public static final String CURRENCY_CDF = "CURRENCY_CDF";
    public static final String CURRENCY_CHF = "CURRENCY_CHF";
    public static final String CURRENCY_CLP = "CURRENCY_CLP";
    public static final String CURRENCY_CNY = "CURRENCY_CNY";
    public static final String CURRENCY_COP = "CURRENCY_COP";
    public static final String CURRENCY_CRC = "CURRENCY_CRC";
    public static final String CURRENCY_CUP = "CURRENCY_CUP";
    public static final String CURRENCY_CVE = "CURRENCY_CVE";
    public static final String CURRENCY_CYP = "CURRENCY_CYP";
    public static final String CURRENCY_CZK = "CURRENCY_CZK";
    public static final String CURRENCY_DEM = "CURRENCY_DEM";
    public static final String CURRENCY_DJF = "CURRENCY_DJF";
    public static final String CURRENCY_DKK = "CURRENCY_DKK";
    public static final String CURRENCY_DOP = "CURRENCY_DOP";
    public static final String CURRENCY_DZD = "CURRENCY_DZD";
    public static final String CURRENCY_ECS = "CURRENCY_ECS";
    public static final String CURRENCY_EEK = "CURRENCY_EEK";
    public static final String CURRENCY_EGP = "CURRENCY_EGP";
    public static final String CURRENCY_ERN = "CURRENCY_ERN";
    /**
     * Maps to "Spain, Peseta (ESP)", while CURRENCY_EUR maps to "European Community, Euro (EUR)".
     * Several currency keys can name the same country, and this class records no rule about which
     * one applies to a locale.
     */
    public static final String CURRENCY_ESP = "CURRENCY_ESP";
    public static final String CURRENCY_ETB = "CURRENCY_ETB";
    public static final String CURRENCY_EUR = "CURRENCY_EUR";
    public static final String CURRENCY_FIM = "CURRENCY_FIM";
    public static final String CURRENCY_FJD = "CURRENCY_FJD";
    public static final String CURRENCY_FKP = "CURRENCY_FKP";
    public static final String CURRENCY_FRF = "CURRENCY_FRF";
    /**
     * Maps to "Great Britain, Pound (GBP)". The parenthesised code is plain text inside the value;
     * nothing checks that it matches the key.
     */
    public static final String CURRENCY_GBP = "CURRENCY_GBP";
    public static final String CURRENCY_GEL = "CURRENCY_GEL";
    public static final String CURRENCY_GHC = "CURRENCY_GHC";
    public static final String CURRENCY_GIP = "CURRENCY_GIP";
    public static final String CURRENCY_GMD = "CURRENCY_GMD";
    public static final String CURRENCY_GNF = "CURRENCY_GNF";
    public static final String CURRENCY_GRD = "CURRENCY_GRD";
    public static final String CURRENCY_GTQ = "CURRENCY_GTQ";
    public static final String CURRENCY_GYD = "CURRENCY_GYD";
    public static final String CURRENCY_HKD = "CURRENCY_HKD";
    public static final String CURRENCY_HNL = "CURRENCY_HNL";
    public static final String CURRENCY_HRK = "CURRENCY_HRK";
    public static final String CURRENCY_HTG = "CURRENCY_HTG";
    public static final String CURRENCY_HUF = "CURRENCY_HUF";
    public static final String CURRENCY_IDR = "CURRENCY_IDR";
    public static final String CURRENCY_IEP = "CURRENCY_IEP";
    public static final String CURRENCY_ILS = "CURRENCY_ILS";
    public static final String CURRENCY_INR = "CURRENCY_INR";
    public static final String CURRENCY_IQD = "CURRENCY_IQD";
    public static final String CURRENCY_IRR = "CURRENCY_IRR";
    public static final String CURRENCY_ISK = "CURRENCY_ISK";
    public static final String CURRENCY_ITL = "CURRENCY_ITL";
    public static final String CURRENCY_JMD = "CURRENCY_JMD";
    public static final String CURRENCY_JOD = "CURRENCY_JOD";
    public static final String CURRENCY_JPY = "CURRENCY_JPY";
    public static final String CURRENCY_KES = "CURRENCY_KES";
    public static final String CURRENCY_KGS = "CURRENCY_KGS";
    public static final String CURRENCY_KHR = "CURRENCY_KHR";
    public static final String CURRENCY_KMF = "CURRENCY_KMF";
    /**
     * Country names inside currency texts are written independently of the country rows.
     * CURRENCY_KPW reads "North Korea, Won (KPW)" while COUNTRY_KP reads "Korea, Democratic
     * People's Republic of", so one cannot be derived from the other.
     */
    public static final String CURRENCY_KPW = "CURRENCY_KPW";
    public static final String CURRENCY_KRW = "CURRENCY_KRW";
    public static final String CURRENCY_KWD = "CURRENCY_KWD";
    public static final String CURRENCY_KYD = "CURRENCY_KYD";
    public static final String CURRENCY_KZT = "CURRENCY_KZT";
    public static final String CURRENCY_LAK = "CURRENCY_LAK";
    public static final String CURRENCY_LBP = "CURRENCY_LBP";
    public static final String CURRENCY_LKR = "CURRENCY_LKR";
    public static final String CURRENCY_LRD = "CURRENCY_LRD";
    public static final String CURRENCY_LSL = "CURRENCY_LSL";
    public static final String CURRENCY_LTL = "CURRENCY_LTL";
    public static final String CURRENCY_LUF = "CURRENCY_LUF";
    public static final String CURRENCY_LVL = "CURRENCY_LVL";
    public static final String CURRENCY_LYD = "CURRENCY_LYD";
    public static final String CURRENCY_MAD = "CURRENCY_MAD";
    public static final String CURRENCY_MDL = "CURRENCY_MDL";
    public static final String CURRENCY_MGF = "CURRENCY_MGF";
    public static final String CURRENCY_MKD = "CURRENCY_MKD";
    public static final String CURRENCY_MMK = "CURRENCY_MMK";
    public static final String CURRENCY_MNT = "CURRENCY_MNT";
    public static final String CURRENCY_MOP = "CURRENCY_MOP";
    public static final String CURRENCY_MRO = "CURRENCY_MRO";
    public static final String CURRENCY_MTL = "CURRENCY_MTL";
    public static final String CURRENCY_MUR = "CURRENCY_MUR";
    public static final String CURRENCY_MVR = "CURRENCY_MVR";
    public static final String CURRENCY_MWK = "CURRENCY_MWK";
    public static final String CURRENCY_MXP = "CURRENCY_MXP";
    public static final String CURRENCY_MYR = "CURRENCY_MYR";
    public static final String CURRENCY_MZM = "CURRENCY_MZM";
    public static final String CURRENCY_NAD = "CURRENCY_NAD";
    public static final String CURRENCY_NGN = "CURRENCY_NGN";
    public static final String CURRENCY_NIO = "CURRENCY_NIO";
    public static final String CURRENCY_NLG = "CURRENCY_NLG";
    public static final String CURRENCY_NOK = "CURRENCY_NOK";
    public static final String CURRENCY_NPR = "CURRENCY_NPR";
    public static final String CURRENCY_NZD = "CURRENCY_NZD";
    public static final String CURRENCY_OMR = "CURRENCY_OMR";
    public static final String CURRENCY_PAB = "CURRENCY_PAB";
    public static final String CURRENCY_PEN = "CURRENCY_PEN";
    public static final String CURRENCY_PGK = "CURRENCY_PGK";
    public static final String CURRENCY_PHP = "CURRENCY_PHP";
    public static final String CURRENCY_PKR = "CURRENCY_PKR";
    public static final String CURRENCY_PLZ = "CURRENCY_PLZ";
    public static final String CURRENCY_PTE = "CURRENCY_PTE";
    public static final String CURRENCY_PYG = "CURRENCY_PYG";
    public static final String CURRENCY_QAR = "CURRENCY_QAR";
    public static final String CURRENCY_ROL = "CURRENCY_ROL";
    public static final String CURRENCY_RUR = "CURRENCY_RUR";
    public static final String CURRENCY_RWF = "CURRENCY_RWF";
    public static final String CURRENCY_SAR = "CURRENCY_SAR";
    public static final String CURRENCY_SBD = "CURRENCY_SBD";
    /**
     * CURRENCY_SBL maps to "Seborga, Luigino (SBL)", and no COUNTRY_ key names that place. The
     * country and currency groups do not need to match one-to-one.
     */
    public static final String CURRENCY_SBL = "CURRENCY_SBL";
    public static final String CURRENCY_SCR = "CURRENCY_SCR";
    public static final String CURRENCY_SDD = "CURRENCY_SDD";
    public static final String CURRENCY_SEK = "CURRENCY_SEK";
    public static final String CURRENCY_SGD = "CURRENCY_SGD";
    public static final String CURRENCY_SHP = "CURRENCY_SHP";
    public static final String CURRENCY_SIT = "CURRENCY_SIT";
    public static final String CURRENCY_SKK = "CURRENCY_SKK";
    public static final String CURRENCY_SLL = "CURRENCY_SLL";
    public static final String CURRENCY_SOS = "CURRENCY_SOS";
    public static final String CURRENCY_SRG = "CURRENCY_SRG";
    public static final String CURRENCY_STD = "CURRENCY_STD";
    public static final String CURRENCY_SVC = "CURRENCY_SVC";
    public static final String CURRENCY_SYP = "CURRENCY_SYP";
    public static final String CURRENCY_SZL = "CURRENCY_SZL";
    public static final String CURRENCY_THB = "CURRENCY_THB";
    public static final String CURRENCY_TJR = "CURRENCY_TJR";
    public static final String CURRENCY_TMM = "CURRENCY_TMM";
    public static final String CURRENCY_TND = "CURRENCY_TND";
    public static final String CURRENCY_TOP = "CURRENCY_TOP";
    public static final String CURRENCY_TRL = "CURRENCY_TRL";
    public static final String CURRENCY_TTD = "CURRENCY_TTD";
    public static final String CURRENCY_TWD = "CURRENCY_TWD";
    public static final String CURRENCY_TZS = "CURRENCY_TZS";
    public static final String CURRENCY_UAH = "CURRENCY_UAH";
    public static final String CURRENCY_UGX = "CURRENCY_UGX";
    /**
     * getString(CURRENCY_USD) on the base bundle returns "United States, Dollar (USD)". A
     * locale-specific bundle may translate the label while keeping this same key.
     */
    public static final String CURRENCY_USD = "CURRENCY_USD";
    public static final String CURRENCY_UYU = "CURRENCY_UYU";
    public static final String CURRENCY_UZS = "CURRENCY_UZS";
    public static final String CURRENCY_VEB = "CURRENCY_VEB";
    public static final String CURRENCY_VND = "CURRENCY_VND";
    public static final String CURRENCY_VUV = "CURRENCY_VUV";
    public static final String CURRENCY_WST = "CURRENCY_WST";
    /**
     * The codes from CURRENCY_XAF to CURRENCY_XPT have texts that name no single country. They
     * cover regional francs, metals priced in ounces and a drawing right; for example,
     * CURRENCY_XAU gives "Gold, Ounces (XAU)".
     */
    public static final String CURRENCY_XAF = "CURRENCY_XAF";
    public static final String CURRENCY_XAG = "CURRENCY_XAG";
    public static final String CURRENCY_XAU = "CURRENCY_XAU";
    public static final String CURRENCY_XCD = "CURRENCY_XCD";
    /**
     * Maps to "IMF Special Drawing Right (XDR)". Like the other X codes, its text has no country
     * part before the comma.
     */
    public static final String CURRENCY_XDR = "CURRENCY_XDR";
    public static final String CURRENCY_XOF = "CURRENCY_XOF";
    public static final String CURRENCY_XPD = "CURRENCY_XPD";
    public static final String CURRENCY_XPF = "CURRENCY_XPF";
    public static final String CURRENCY_XPT = "CURRENCY_XPT";
    public static final String CURRENCY_YER = "CURRENCY_YER";
    public static final String CURRENCY_YUN = "CURRENCY_YUN";
    public static final String CURRENCY_ZAR = "CURRENCY_ZAR";
    public static final String CURRENCY_ZMK = "CURRENCY_ZMK";
    /**
     * Last currency key; it maps to "Zimbabwe, Dollar (ZWD)". A new currency needs a constant here
     * and a row in the currency part of contents, with the code repeated in the text by hand.
     */
    public static final String CURRENCY_ZWD = "CURRENCY_ZWD";

    // ======================= //
    // Claves para Cantidades  //
    // ======================= //
    public static final String SALESUNIT_EACH = "SALESUNIT_EACH";
    /**
     * Sales-unit keys are uppercase words after SALESUNIT_, not codes, so they cannot be built
     * from a Locale or Currency. They map to plain words: SALESUNIT_EACH maps to "Each", and this
     * key to "Pieces".
     */
    public static final String SALESUNIT_PIECES = "SALESUNIT_PIECES";
    public static final String SALESUNIT_BOXES = "SALESUNIT_BOXES";
    public static final String SALESUNIT_ROLLS = "SALESUNIT_ROLLS";
    public static final String SALESUNIT_SETS = "SALESUNIT_SETS";
    public static final String SALESUNIT_PACKS = "SALESUNIT_PACKS";
    public static final String SALESUNIT_KITS = "SALESUNIT_KITS";
    /**
     * Last key of all the groups; it maps to "Units". Like every group, the sales units need a row
     * in contents for getString to succeed.
     */
    public static final String SALESUNIT_UNITS = "SALESUNIT_UNITS";

    // ======================= //
    // Contenidos              //
    // ======================= //
    private final static Object[][] contents = {
                                                // countries
                                              {COUNTRY_AD, "Andorra"},
                                              {COUNTRY_AE, "United Arab Emirates"},
                                              {COUNTRY_AF, "Afghanistan"},
                                              {COUNTRY_AG, "Antigua and Barbuda"},
                                              {COUNTRY_AI, "Anguilla"},
                                              {COUNTRY_AL, "Albania"},
                                              {COUNTRY_AM, "Armenia"},
                                              {COUNTRY_AN, "Netherlands Antilles"},
                                              {COUNTRY_AO, "Angola"},
                                              {COUNTRY_AQ, "Antarctica"},
                                              {COUNTRY_AR, "Argentina"},
                                              {COUNTRY_AS, "American Samoa"},
                                              {COUNTRY_AT, "Austria"},
                                              {COUNTRY_AU, "Australia"},
                                              {COUNTRY_AW, "Aruba"},
                                              {COUNTRY_AZ, "Azerbaijan"},
                                              {COUNTRY_BA, "Bosnia and Herzegowina"},
                                              {COUNTRY_BB, "Barbados"},
                                              {COUNTRY_BD, "Bangladesh"},
                                              {COUNTRY_BE, "Belgium"},
                                              {COUNTRY_BF, "Burkina Faso"},
                                              {COUNTRY_BG, "Bulgaria"},
                                              {COUNTRY_BH, "Bahrain"},
                                              {COUNTRY_BI, "Burundi"},
                                              {COUNTRY_BJ, "Benin"},
                                              {COUNTRY_BM, "Bermuda"},
                                              {COUNTRY_BN, "Brunei Darussalam"},
                                              {COUNTRY_BO, "Bolivia"},
                                              {COUNTRY_BR, "Brazil"},
                                              {COUNTRY_BS, "Bahamas"},
                                              {COUNTRY_BT, "Bhutan"},
                                              {COUNTRY_BV, "Bouvet Island"},
                                              {COUNTRY_BW, "Botswana"},
                                              {COUNTRY_BY, "Belarus"},
                                              {COUNTRY_BZ, "Belize"},
                                              {COUNTRY_CA, "Canada"},
                                              {COUNTRY_CC, "Cocos (Keeling) Islands"},
                                              {COUNTRY_CF, "Central African Republic"},
                                              {COUNTRY_CG, "Congo"},
                                              {COUNTRY_CH, "Switzerland"},
                                              {COUNTRY_CI, "Cote D'Ivoire"},
                                              {COUNTRY_CK, "Cook Islands"},
                                              {COUNTRY_CL, "Chile"},
                                              {COUNTRY_CM, "Cameroon"},
                                              {COUNTRY_CN, "China"},
                                              {COUNTRY_CO, "Colombia"},
                                              {COUNTRY_CR, "Costa Rica"},
                                              {COUNTRY_CU, "Cuba"},
                                              {COUNTRY_CV, "Cape Verde"},
                                              {COUNTRY_CX, "Christmas Island"},
                                              {COUNTRY_CY, "Cyprus"},
                                              {COUNTRY_CZ, "Czech Republic"},
                                              {COUNTRY_DE, "Germany"},
                                              {COUNTRY_DJ, "Djibouti"},
                                              {COUNTRY_DK, "Denmark"},
                                              {COUNTRY_DM, "Dominica"},
                                              {COUNTRY_DO, "Dominican Republic"},
                                              {COUNTRY_DZ, "Algeria"},
                                              {COUNTRY_EC, "Ecuador"},
                                              {COUNTRY_EE, "Estonia"},
                                              {COUNTRY_EG, "Egypt"},
                                              {COUNTRY_EH, "Western Sahara"},
                                              {COUNTRY_ER, "Eritria"},
                                              {COUNTRY_ES, "Spain"},
                                              {COUNTRY_ET, "Ethiopia"},
                                              {COUNTRY_FI, "Finland"},
                                              {COUNTRY_FJ, "Fiji"},
                                              {COUNTRY_FK, "Falkland Islands (Malvinas)"},
                                              {COUNTRY_FM, "Micronesia, Federated States of"},
                                              {COUNTRY_FO, "Faroe Islands"},
                                              {COUNTRY_FR, "France"},
                                              {COUNTRY_FX, "France, Metropolitan"},
                                              {COUNTRY_GA, "Gabon"},
                                              {COUNTRY_GB, "Great Britain (United Kingdom)"},
                                              {COUNTRY_GD, "Grenada"},
                                              {COUNTRY_GE, "Georgia"},
                                              {COUNTRY_GF, "French Guiana"},
                                              {COUNTRY_GH, "Ghana"},
                                              {COUNTRY_GI, "Gibraltar"},
                                              {COUNTRY_GL, "Greenland"},
                                              {COUNTRY_GM, "Gambia"},
                                              {COUNTRY_GN, "Guinea"},
                                              {COUNTRY_GP, "Guadeloupe"},
                                              {COUNTRY_GQ, "Equatorial Guinea"},
                                              {COUNTRY_GR, "Greece"},
                                              {COUNTRY_GS, "South Georgia and the South Sandwich Islands"},
                                              {COUNTRY_GT, "Guatemala"},
                                              {COUNTRY_GU, "Guam"},
                                              {COUNTRY_GW, "Guinea-Bissau"},
                                              {COUNTRY_GY, "Guyana"},
                                              {COUNTRY_HK, "Hong Kong"},
                                              {COUNTRY_HM, "Heard and McDonald Islands"},
                                              {COUNTRY_HN, "Honduras"},
                                              {COUNTRY_HR, "Croatia (Hrvatska)"},
                                              {COUNTRY_HT, "Haiti"},
                                              {COUNTRY_HU, "Hungary"},
                                              {COUNTRY_ID, "Indonesia"},
                                              {COUNTRY_IE, "Ireland"},
                                              {COUNTRY_IL, "Israel"},
                                              {COUNTRY_IN, "India"},
                                              {COUNTRY_IO, "British Indian Ocean Territory"},
                                              {COUNTRY_IQ, "Iraq"},
                                              {COUNTRY_IR, "Iran, Islamic Republic of"},
                                              {COUNTRY_IS, "Iceland"},
                                              {COUNTRY_IT, "Italy"},
                                              {COUNTRY_JM, "Jamaica"},
                                              {COUNTRY_JO, "Jordan"},
                                              {COUNTRY_JP, "Japan"},
                                              {COUNTRY_KE, "Kenya"},
                                              {COUNTRY_KG, "Kyrgyzstan"},
                                              {COUNTRY_KH, "Cambodia"},
                                              {COUNTRY_KI, "Kiribati"},
                                              {COUNTRY_KM, "Comoros"},
                                              {COUNTRY_KN, "Saint Kitts and Nevis"},
                                              {COUNTRY_KP, "Korea, Democratic People's Republic of"},
                                              {COUNTRY_KR, "Korea, Republic of"},
                                              {COUNTRY_KW, "Kuwait"},
                                              {COUNTRY_KY, "Cayman Islands"},
                                              {COUNTRY_KZ, "Kazakhstan"},
                                              {COUNTRY_LA, "Lao People's Democratic Republic"},
                                              {COUNTRY_LB, "Lebanon"},
                                              {COUNTRY_LC, "Saint Lucia"},
                                              {COUNTRY_LI, "Liechtenstein"},
                                              {COUNTRY_LK, "Sri Lanka"},
                                              {COUNTRY_LR, "Liberia"},
                                              {COUNTRY_LS, "Lesotho"},
                                              {COUNTRY_LT, "Lithuania"},
                                              {COUNTRY_LU, "Luxembourg"},
                                              {COUNTRY_LV, "Latvia"},
                                              {COUNTRY_LY, "Libyan Arab Jamahiriya"},
                                              {COUNTRY_MA, "Morocco"},
                                              {COUNTRY_MC, "Monaco"},
                                              {COUNTRY_MD, "Moldova, Republic of"},
                                              {COUNTRY_MG, "Madagascar"},
                                              {COUNTRY_MH, "Marshall Islands"},
                                              {COUNTRY_MK, "Macedonia, The Former Yugoslav Republic of"},
                                              {COUNTRY_ML, "Mali"},
                                              {COUNTRY_MM, "Myanmar"},
                                              {COUNTRY_MN, "Mongolia"},
                                              {COUNTRY_MO, "Macau"},
                                              {COUNTRY_MP, "Northern Mariana Islands"},
                                              {COUNTRY_MQ, "Martinique"},
                                              {COUNTRY_MR, "Mauritania"},
                                              {COUNTRY_MS, "Montserrat"},
                                              {COUNTRY_MT, "Malta"},
                                              {COUNTRY_MU, "Mauritius"},
                                              {COUNTRY_MV, "Maldives"},
                                              {COUNTRY_MW, "Malawi"},
                                              {COUNTRY_MX, "Mexico"},
                                              {COUNTRY_MY, "Malaysia"},
                                              {COUNTRY_MZ, "Mozambique"},
                                              {COUNTRY_NA, "Namibia"},
                                              {COUNTRY_NC, "New Caledonia"},
                                              {COUNTRY_NE, "Niger"},
                                              {COUNTRY_NF, "Norfolk Islands"},
                                              {COUNTRY_NG, "Nigeria"},
                                              {COUNTRY_NI, "Nicaragua"},
                                              {COUNTRY_NL, "Netherlands"},
                                              {COUNTRY_NO, "Norway"},
                                              {COUNTRY_NP, "Nepal"},
                                              {COUNTRY_NR, "Nauru"},
                                              {COUNTRY_NU, "Niue"},
                                              {COUNTRY_NZ, "New Zealand"},
                                              {COUNTRY_OM, "Oman"},
                                              {COUNTRY_PA, "Panama"},
                                              {COUNTRY_PE, "Peru"},
                                              {COUNTRY_PF, "French Polynesia"},
                                              {COUNTRY_PG, "Papua New Guinea"},
                                              {COUNTRY_PH, "Philippines"},
                                              {COUNTRY_PK, "Pakistan"},
                                              {COUNTRY_PL, "Poland"},
                                              {COUNTRY_PM, "St. Pierre and Miquelon"},
                                              {COUNTRY_PN, "Pitcairn"},
                                              {COUNTRY_PR, "Puerto Rico"},
                                              {COUNTRY_PT, "Portugal"},
                                              {COUNTRY_PW, "Palau"},
                                              {COUNTRY_PY, "Paraguay"},
                                              {COUNTRY_QA, "Qatar"},
                                              {COUNTRY_RE, "Reunion"},
                                              {COUNTRY_RO, "Romania"},
                                              {COUNTRY_RU, "Russian Federation"},
                                              {COUNTRY_RW, "Rwanda"},
                                              {COUNTRY_SA, "Saudi Arabia"},
                                              {COUNTRY_SB, "Solomon Islands"},
                                              {COUNTRY_SC, "Seychelles"},
                                              {COUNTRY_SD, "Sudan"},
                                              {COUNTRY_SE, "Sweden"},
                                              {COUNTRY_SG, "Singapore"},
                                              {COUNTRY_SH, "St. Helena"},
                                              {COUNTRY_SI, "Slovenia"},
                                              {COUNTRY_SJ, "Svalbard and Jan Mayen Islands"},
                                              {COUNTRY_SK, "Slovakia (Slovak Republic)"},
                                              {COUNTRY_SL, "Sierra Leone"},
                                              {COUNTRY_SM, "San Marino"},
                                              {COUNTRY_SN, "Senegal"},
                                              {COUNTRY_SO, "Somalia"},
                                              {COUNTRY_SR, "Suriname"},
                                              {COUNTRY_ST, "San Tome and Principe"},
                                              {COUNTRY_SV, "El Salvador"},
                                              {COUNTRY_SY, "Syrian Arab Republic"},
                                              {COUNTRY_SZ, "Swaziland"},
                                              {COUNTRY_TC, "Turks and Caicos Islands"},
                                              {COUNTRY_TD, "Chad"},
                                              {COUNTRY_TF, "French Southern Territories"},
                                              {COUNTRY_TG, "Togo"},
                                              {COUNTRY_TH, "Thailand"},
                                              {COUNTRY_TJ, "Tajikistan"},
                                              {COUNTRY_TK, "Tokelau"},
                                              {COUNTRY_TM, "Turkmenistan"},
                                              {COUNTRY_TN, "Tunisia"},
                                              {COUNTRY_TO, "Tonga"},
                                              {COUNTRY_TP, "East Timor"},
                                              {COUNTRY_TR, "Turkey"},
                                              {COUNTRY_TT, "Trinidad and Tobago"},
                                              {COUNTRY_TV, "Tuvalu"},
                                              {COUNTRY_TW, "Taiwan, Province of China"},
                                              {COUNTRY_TZ, "Tanzania, United Republic of"},
                                              {COUNTRY_UA, "Ukraine"},
                                              {COUNTRY_UG, "Uganda"},
                                              {COUNTRY_UM, "United States Minor Outlying Islands"},
                                              {COUNTRY_US, "United States"},
                                              {COUNTRY_UY, "Uruguay"},
                                              {COUNTRY_UZ, "Uzbekistan"},
                                              {COUNTRY_VA, "Vatican City State (Holy See)"},
                                              {COUNTRY_VC, "Saint Vincent and the Grenadines"},
                                              {COUNTRY_VE, "Venezuela"},
                                              {COUNTRY_VG, "Virgin Islands, British"},
                                              {COUNTRY_VI, "Virgin Islands, U.S."},
                                              {COUNTRY_VN, "Viet Nam"},
                                              {COUNTRY_VU, "Vanuatu"},
                                              {COUNTRY_WF, "Wallis and Futuna Islands"},
                                              {COUNTRY_WS, "Samoa"},
                                              {COUNTRY_YE, "Yemen"},
                                              {COUNTRY_YT, "Mayotte"},
                                              {COUNTRY_YU, "Yugoslavia"},
                                              {COUNTRY_ZA, "South Africa"},
                                              {COUNTRY_ZM, "Zambia"},
                                              {COUNTRY_ZR, "Zaire"},
                                              {COUNTRY_ZW, "Zimbabwe"},
                                              // languages
                                              {LANGUAGE_aa, "Afar"},
                                              {LANGUAGE_ab, "Abkhazian"},
                                              {LANGUAGE_af, "Afrikaans"},
                                              {LANGUAGE_am, "Amharic"},
                                              {LANGUAGE_ar, "Arabic"},
                                              {LANGUAGE_as, "Assamese"},
                                              {LANGUAGE_ay, "Aymara"},
                                              {LANGUAGE_az, "Azerbaijani"},
                                              {LANGUAGE_ba, "Bashkir"},
                                              {LANGUAGE_be, "Byelorussian"},
                                              {LANGUAGE_bg, "Bulgarian"},
                                              {LANGUAGE_bh, "Bihari"},
                                              {LANGUAGE_bi, "Bislama"},
                                              {LANGUAGE_bn, "Bengali; Bangla"},
                                              {LANGUAGE_bo, "Tibetan"},
                                              {LANGUAGE_br, "Breton"},
                                              {LANGUAGE_ca, "Catalan"},
                                              {LANGUAGE_co, "Corsican"},
                                              {LANGUAGE_cs, "Czech"},
                                              {LANGUAGE_cy, "Welsh"},
                                              {LANGUAGE_da, "Danish"},
                                              {LANGUAGE_de, "German"},
                                              {LANGUAGE_dz, "Bhutani"},
                                              {LANGUAGE_el, "Greek"},
                                              {LANGUAGE_en, "English"},
                                              {LANGUAGE_eo, "Esperanto"},
                                              {LANGUAGE_es, "Spanish"},
                                              {LANGUAGE_et, "Estonian"},
                                              {LANGUAGE_eu, "Basque"},
                                              {LANGUAGE_fa, "Persian"},
                                              {LANGUAGE_fi, "Finnish"},
                                              {LANGUAGE_fj, "Fiji"},
                                              {LANGUAGE_fo, "Faroese"},
                                              {LANGUAGE_fr, "French"},
                                              {LANGUAGE_fy, "Frisian"},
                                              {LANGUAGE_ga, "Irish"},
                                              {LANGUAGE_gd, "Scots Gaelic"},
                                              {LANGUAGE_gl, "Galician"},
                                              {LANGUAGE_gn, "Guarani"},
                                              {LANGUAGE_gu, "Gujarati"},
                                              {LANGUAGE_ha, "Hausa"},
                                              {LANGUAGE_he, "Hebrew"},
                                              {LANGUAGE_hi, "Hindi"},
                                              {LANGUAGE_hr, "Croatian"},
                                              {LANGUAGE_hu, "Hungarian"},
                                              {LANGUAGE_hy, "Armenian"},
                                              {LANGUAGE_ia, "Interlingua"},
                                              {LANGUAGE_id, "Indonesian"},
                                              {LANGUAGE_ie, "Interlingue"},
                                              {LANGUAGE_ik, "Inupiak"},
                                              {LANGUAGE_is, "Icelandic"},
                                              {LANGUAGE_it, "Italian"},
                                              {LANGUAGE_iu, "Inuktitut"},
                                              {LANGUAGE_jp, "Japanese"},
                                              {LANGUAGE_ja, "Japanese"},
                                              {LANGUAGE_jw, "Javanese"},
                                              {LANGUAGE_kk, "Kazakh"},
                                              {LANGUAGE_kl, "Greenlandic"},
                                              {LANGUAGE_km, "Cambodian"},
                                              {LANGUAGE_kn, "Kannada"},
                                              {LANGUAGE_ko, "Korean"},
                                              {LANGUAGE_ks, "Kashmiri"},
                                              {LANGUAGE_ku, "Kurdish"},
                                              {LANGUAGE_ky, "Kirghiz"},
                                              {LANGUAGE_la, "Latin"},
                                              {LANGUAGE_ln, "Lingala"},
                                              {LANGUAGE_lo, "Laotian"},
                                              {LANGUAGE_lt, "Lithuanian"},
                                              {LANGUAGE_lv, "Latvian, Lettish"},
                                              {LANGUAGE_mg, "Malagasy"},
                                              {LANGUAGE_mi, "Maori"},
                                              {LANGUAGE_mk, "Macedonian"},
                                              {LANGUAGE_ml, "Malayalam"},
                                              {LANGUAGE_mn, "Mongolian"},
                                              {LANGUAGE_mo, "Moldavian"},
                                              {LANGUAGE_mr, "Marathi"},
                                              {LANGUAGE_ms, "Malay"},
                                              {LANGUAGE_mt, "Maltese"},
                                              {LANGUAGE_my, "Burmese"},
                                              {LANGUAGE_na, "Nauru"},
                                              {LANGUAGE_ne, "Nepali"},
                                              {LANGUAGE_nl, "Dutch"},
                                              {LANGUAGE_no, "Norwegian"},
                                              {LANGUAGE_oc, "Occitan"},
                                              {LANGUAGE_om, "(Afan) Oromo"},
                                              {LANGUAGE_or, "Oriya"},
                                              {LANGUAGE_pa, "Punjabi"},
                                              {LANGUAGE_pl, "Polish"},
                                              {LANGUAGE_po, "Portuguese"},
                                              {LANGUAGE_pt, "Portuguese"},
                                              {LANGUAGE_ps, "Pashto, Pushto"},
                                              {LANGUAGE_qu, "Quechua"},
                                              {LANGUAGE_rm, "Rhaeto-Romance"},
                                              {LANGUAGE_rn, "Kirundi"},
                                              {LANGUAGE_ro, "Romanian"},
                                              {LANGUAGE_ru, "Russian"},
                                              {LANGUAGE_rw, "Kinyarwanda"},
                                              {LANGUAGE_sa, "Sanskrit"},
                                              {LANGUAGE_sd, "Sindhi"},
                                              {LANGUAGE_sg, "Sangho"},
                                              {LANGUAGE_sh, "Serbo-Croatian"},
                                              {LANGUAGE_si, "Sinhalese"},
                                              {LANGUAGE_sk, "Slovak"},
                                              {LANGUAGE_sl, "Slovenian"},
                                              {LANGUAGE_sm, "Samoan"},
                                              {LANGUAGE_sn, "Shona"},
                                              {LANGUAGE_so, "Somali"},
                                              {LANGUAGE_sq, "Albanian"},
                                              {LANGUAGE_sr, "Serbian"},
                                              {LANGUAGE_ss, "Siswati"},
                                              {LANGUAGE_st, "Sesotho"},
                                              {LANGUAGE_su, "Sudanese"},
                                              {LANGUAGE_sv, "Swedish"},
                                              {LANGUAGE_sw, "Swahili"},
                                              {LANGUAGE_ta, "Tamil"},
                                              {LANGUAGE_te, "Telugu"},
                                              {LANGUAGE_tg, "Tajik"},
                                              {LANGUAGE_th, "Thai"},
                                              {LANGUAGE_ti, "Tigrinya"},
                                              {LANGUAGE_tk, "Turkmen"},
                                              {LANGUAGE_tl, "Tagalog"},
                                              {LANGUAGE_tn, "Setswana"},
                                              {LANGUAGE_to, "Tonga"},
                                              {LANGUAGE_tr, "Turkish"},
                                              {LANGUAGE_ts, "Tsonga"},
                                              {LANGUAGE_tt, "Tatar"},
                                              {LANGUAGE_tw, "Twi"},
                                              {LANGUAGE_ug, "Uighur"},
                                              {LANGUAGE_uk, "Ukrainian"},
                                              {LANGUAGE_ur, "Urdu"},
                                              {LANGUAGE_uz, "Uzbek"},
                                              {LANGUAGE_vi, "Vietnamese"},
                                              {LANGUAGE_vo, "Volapuk"},
                                              {LANGUAGE_wo, "Wolof"},
                                              {LANGUAGE_xh, "Xhosa"},
                                              {LANGUAGE_yi, "Yiddish"},
                                              {LANGUAGE_yo, "Yoruba"},
                                              {LANGUAGE_za, "Zhuang"},
                                              {LANGUAGE_zh, "Chinese"},
                                              {LANGUAGE_zu, "Zulu"},
                                              // Distance
                                              {DISTANCE_A, "Angstroms"},
                                              {DISTANCE_AU, "Astronomical Units"},
                                              {DISTANCE_ch, "Chains"},
                                              {DISTANCE_cm, "Centimeters"},
                                              {DISTANCE_dam, "Decameters"},
                                              {DISTANCE_dm, "Decimeters"},
                                              {DISTANCE_fathom, "Fathoms"},
                                              {DISTANCE_fm, "Femtometers"},
                                              {DISTANCE_ft, "Feet"},
                                              {DISTANCE_hm, "Hectometers"},
                                              {DISTANCE_in, "Inches"},
                                              {DISTANCE_km, "Kilometers"},
                                              {DISTANCE_m, "Meters"},
                                              {DISTANCE_mile, "Miles"},
                                              {DISTANCE_mm, "Millimeters"},
                                              {DISTANCE_n_mile, "Nautical Miles"},
                                              {DISTANCE_nm, "Nanometers"},
                                              {DISTANCE_pc, "Parsecs"},
                                              {DISTANCE_pm, "Picometers"},
                                              {DISTANCE_um, "Micrometers"},
                                              {DISTANCE_yd, "Yards"},
                                              // Area
                                              {AREA_a, "Ares"},
                                              {AREA_acre, "Acres"},
                                              {AREA_cm2, "Square Centimeters"},
                                              {AREA_daa, "Decares"},
                                              {AREA_dm2, "Square Decimeters"},
                                              {AREA_ft2, "Square Feet"},
                                              {AREA_ha, "Hectares"},
                                              {AREA_in2, "Square Inches"},
                                              {AREA_km2, "Square Kilometers"},
                                              {AREA_m2, "Square Meters"},
                                              {AREA_mile2, "Square Miles"},
                                              {AREA_mm2, "Square Millimeters"},
                                              {AREA_yd2, "Square Yards"},
                                              // Mass
                                              {"MASS_Mg", "Megagrams"},
                                              {"MASS_cg", "Centigrams"},
                                              {"MASS_dag", "Decagrams"},
                                              {"MASS_dg", "Decigrams"},
                                              {"MASS_dt", "Decitonnes"},
                                              {"MASS_g", "Grams"},
                                              {"MASS_hg", "Hectograms"},
                                              {"MASS_kg", "Kilograms"},
                                              {"MASS_kt", "Kilotonnes"},
                                              {"MASS_lb", "Pounds"},
                                              {"MASS_mg", "Milligrams"},
                                              {"MASS_oz", "Ounces"},
                                              {"MASS_t", "Tonnes"},
                                              {"MASS_ug", "Micrograms"},
                                              // Times
                                              {TIME_d, "Days"},
                                              {TIME_h, "Hours"},
                                              {TIME_ks, "Kiloseconds"},
                                              {TIME_min, "Minutes"},
                                              {TIME_ms, "Milliseconds"},
                                              {TIME_ns, "Nanoseconds"},
                                              {TIME_s, "Seconds"},
                                              {TIME_us, "Microseconds"},
                                              // Volume
                                              {VOLUME_Ml, "Megaliters"},
                                              {VOLUME_cl, "Centiliters"},
                                              {VOLUME_cm3, "Cubic Centimeters"},
                                              {VOLUME_dal, "Decaliters"},
                                              {VOLUME_dl, "Deciliters"},
                                              {VOLUME_dm3, "Cubic Decimeters"},
                                              {VOLUME_ft3, "Cubic Feet"},
                                              {VOLUME_hl, "Hectoliters"},
                                              {VOLUME_in3, "Cubic Inches"},
                                              {VOLUME_kl, "Kiloliters"},
                                              {VOLUME_l, "Liters"},
                                              {VOLUME_m3, "Cubic Meters"},
                                              {VOLUME_ml, "Milliliters"},
                                              {VOLUME_mm3, "Cubic Millimeters"},
                                              {VOLUME_ul, "Microliters"},
                                              {VOLUME_yd3, "Cubic Yards"},

                                              // Currencies
                                              {CURRENCY_AED, "United Arab Emirates, Dirham (AED)"},
                                              {CURRENCY_AFA, "Afghanistan, Afghani (AFA)"},
                                              {CURRENCY_ALL, "Albania, Lek (ALL)"},
                                              {CURRENCY_AMD, "Armenia, Dram (AMD)"},
                                              {CURRENCY_ANG, "Netherlands Antilles, Guilder (ANG)"},
                                              {CURRENCY_AON, "Angola, New Kwanza (AON)"},
                                              {CURRENCY_ARP, "Argentina, Peso (ARP)"},
                                              {CURRENCY_ATS, "Austria, Schilling (ATS)"},
                                              {CURRENCY_AUD, "Australia, Dollar (AUD)"},
                                              {CURRENCY_AWF, "Aruba, Florin (AWF)"},
                                              {CURRENCY_AZM, "Azerbaijan, Manat (AZM)"},
                                              {CURRENCY_BAK, "Bosnia/Herzegovina, Mark (BAK)"},
                                              {CURRENCY_BBD, "Barbados, Dollar (BBD)"},
                                              {CURRENCY_BDT, "Bangladesh, Taka (BDT)"},
                                              {CURRENCY_BEF, "Belgium, Franc (BEF)"},
                                              {CURRENCY_BGL, "Bulgaria, Lev (BGL)"},
                                              {CURRENCY_BHD, "Bahrain, Dinar (BHD)"},
                                              {CURRENCY_BIF, "Burundi, Burundi Franc (BIF)"},
                                              {CURRENCY_BMD, "Bermuda, Dollar (BMD)"},
                                              {CURRENCY_BND, "Brunei Darussalam, Dollar (BND)"},
                                              {CURRENCY_BOB, "Bolivia, Boliviano (BOB)"},
                                              {CURRENCY_BRL, "Brazil, Brazilian Real (BRL)"},
                                              {CURRENCY_BSD, "Bahamas, Dollar (BSD)"},
                                              {CURRENCY_BTR, "Bhutan, Rupee (BTR)"},
                                              {CURRENCY_BWP, "Botswana, Pula (BWP)"},
                                              {CURRENCY_BYR, "Belarus, Ruble (BYR)"},
                                              {CURRENCY_BZD, "Belize, Dollar (BZD)"},
                                              {CURRENCY_CAD, "Canada, Dollar (CAD)"},
                                              {CURRENCY_CDF, "Congo-Kinshasa, Congolese Franc (CDF)"},
                                              {CURRENCY_CHF, "Switzerland, Franc (CHF)"},
                                              {CURRENCY_CLP, "Chile, Peso (CLP)"},
                                              {CURRENCY_CNY, "China, Yuan Renminbi (CNY)"},
                                              {CURRENCY_COP, "Colombia, Peso (COP)"},
                                              {CURRENCY_CRC, "Costa Rica, Colon (CRC)"},
                                              {CURRENCY_CUP, "Cuba, Peso (CUP)"},
                                              {CURRENCY_CVE, "Cape Verde, Escudo (CVE)"},
                                              {CURRENCY_CYP, "Cyprus, Pound (CYP)"},
                                              {CURRENCY_CZK, "Czech Republic, Koruna (CZK)"},
                                              {CURRENCY_DEM, "Germany, Deutsche Mark (DEM)"},
                                              {CURRENCY_DJF, "Djibouti, Franc (DJF)"},
                                              {CURRENCY_DKK, "Denmark, Krone (DKK)"},
                                              {CURRENCY_DOP, "Dominican Republic, Peso (DOP)"},
                                              {CURRENCY_DZD, "Algeria, Algerian Dinar (DZD)"},
                                              {CURRENCY_ECS, "Ecuador, Sucre (ECS)"},
                                              {CURRENCY_EEK, "Estonia, Kroon (EEK)"},
                                              {CURRENCY_EGP, "Egypt, Pound (EGP)"},
                                              {CURRENCY_ERN, "Eritrea, Nakfa (ERN)"},
                                              {CURRENCY_ESP, "Spain, Peseta (ESP)"},
                                              {CURRENCY_ETB, "Ethiopia, Birr (ETB)"},
                                              {CURRENCY_EUR, "European Community, Euro (EUR)"},
                                              {CURRENCY_FIM, "Finland, Markka (FIM)"},
                                              {CURRENCY_FJD, "Fiji, Dollar (FJD)"},
                                              {CURRENCY_FKP, "Falkland Islands, Pound (FKP)"},
                                              {CURRENCY_FRF, "France, Franc (FRF)"},
                                              {CURRENCY_GBP, "Great Britain, Pound (GBP)"},
                                              {CURRENCY_GEL, "Georgia, Lari (GEL)"},
                                              {CURRENCY_GHC, "Ghana, Cedi (GHC)"},
                                              {CURRENCY_GIP, "Gibraltar, Pound (GIP)"},
                                              {CURRENCY_GMD, "Gambia, Dalasi (GMD)"},
                                              {CURRENCY_GNF, "Guinea, Franc (GNF)"},
                                              {CURRENCY_GRD, "Greece, Drachma (GRD)"},
                                              {CURRENCY_GTQ, "Guatemala, Quetzal (GTQ)"},
                                              {CURRENCY_GYD, "Guyana, Dollar (GYD)"},
                                              {CURRENCY_HKD, "Hong Kong, Dollar (HKD)"},
                                              {CURRENCY_HNL, "Honduras, Lempira (HNL)"},
                                              {CURRENCY_HRK, "Croatia, Kuna (HRK)"},
                                              {CURRENCY_HTG, "Haiti, Gourde (HTG)"},
                                              {CURRENCY_HUF, "Hungary, Forint (HUF)"},
                                              {CURRENCY_IDR, "Indonesia, Rupiah (IDR)"},
                                              {CURRENCY_IEP, "Ireland, Punt (IEP)"},
                                              {CURRENCY_ILS, "Israel, Shekel (ILS)"},
                                              {CURRENCY_INR, "India, Rupee (INR)"},
                                              {CURRENCY_IQD, "Iraq, Dinar (IQD)"},
                                              {CURRENCY_IRR, "Iran, Rial (IRR)"},
                                              {CURRENCY_ISK, "Iceland, Krona (ISK)"},
                                              {CURRENCY_ITL, "Italy, Lira (ITL)"},
                                              {CURRENCY_JMD, "Jamaica, Dollar (JMD)"},
                                              {CURRENCY_JOD, "Jordan, Dinar (JOD)"},
                                              {CURRENCY_JPY, "Japan, Yen (JPY)"},
                                              {CURRENCY_KES, "Kenya, Shilling (KES)"},
                                              {CURRENCY_KGS, "Kyrgyzstan, Som (KGS)"},
                                              {CURRENCY_KHR, "Cambodia, Riel (KHR)"},
                                              {CURRENCY_KMF, "Comoros, Franc (KMF)"},
                                              {CURRENCY_KPW, "North Korea, Won (KPW)"},
                                              {CURRENCY_KRW, "South Korea, Won (KRW)"},
                                              {CURRENCY_KWD, "Kuwait, Dinar (KWD)"},
                                              {CURRENCY_KYD, "Cayman Islands, Dollar (KYD)"},
                                              {CURRENCY_KZT, "Kazakhstan, Tenge (KZT)"},
                                              {CURRENCY_LAK, "Laos, Kip (LAK)"},
                                              {CURRENCY_LBP, "Lebanon, Pound (LBP)"},
                                              {CURRENCY_LKR, "Sri Lanka, Rupee (LKR)"},
                                              {CURRENCY_LRD, "Liberia, Dollar (LRD)"},
                                              {CURRENCY_LSL, "Lesotho, Loti (LSL)"},
                                              {CURRENCY_LTL, "Lithuania, Lita (LTL)"},
                                              {CURRENCY_LUF, "Luxembourg, Franc (LUF)"},
                                              {CURRENCY_LVL, "Latvia, Lat (LVL)"},
                                              {CURRENCY_LYD, "Libya, Dinar (LYD)"},
                                              {CURRENCY_MAD, "Morocco, Dirham (MAD)"},
                                              {CURRENCY_MDL, "Moldova, Leu (MDL)"},
                                              {CURRENCY_MGF, "Madagascar, Malagasy Franc (MGF)"},
                                              {CURRENCY_MKD, "Macedonia, Denar (MKD)"},
                                              {CURRENCY_MMK, "Myanmar (Burma), Kyat (MMK)"},
                                              {CURRENCY_MNT, "Mongolia, Tugrik (MNT)"},
                                              {CURRENCY_MOP, "Macau, Pataca (MOP)"},
                                              {CURRENCY_MRO, "Mauritania, Ouguiya (MRO)"},
                                              {CURRENCY_MTL, "Malta, Lira (MTL)"},
                                              {CURRENCY_MUR, "Mauritius, Rupee (MUR)"},
                                              {CURRENCY_MVR, "Maldives, Rufiyaa (MVR)"},
                                              {CURRENCY_MWK, "Malawi, Kwacha (MWK)"},
                                              {CURRENCY_MXP, "Mexico, Peso (MXP)"},
                                              {CURRENCY_MYR, "Malaysia, Ringgit (MYR)"},
                                              {CURRENCY_MZM, "Mozambique, Metical (MZM)"},
                                              {CURRENCY_NAD, "Namibia, Dollar (NAD)"},
                                              {CURRENCY_NGN, "Nigeria, Naira (NGN)"},
                                              {CURRENCY_NIO, "Nicaragua, Cordoba Oro (NIO)"},
                                              {CURRENCY_NLG, "Netherlands, Guilder (NLG)"},
                                              {CURRENCY_NOK, "Norway, Krone (NOK)"},
                                              {CURRENCY_NPR, "Nepal, Nepalese Rupee (NPR)"},
                                              {CURRENCY_NZD, "New Zealand, Dollar (NZD)"},
                                              {CURRENCY_OMR, "Oman, Sul Rial (OMR)"},
                                              {CURRENCY_PAB, "Panama, Balboa (PAB)"},
                                              {CURRENCY_PEN, "Peru, Nuevo Sol (PEN)"},
                                              {CURRENCY_PGK, "Papua New Guinea, Kina (PGK)"},
                                              {CURRENCY_PHP, "Philippines, Peso (PHP)"},
                                              {CURRENCY_PKR, "Pakistan, Rupee (PKR)"},
                                              {CURRENCY_PLZ, "Poland, Zloty (PLZ)"},
                                              {CURRENCY_PTE, "Portugal, Escudo (PTE)"},
                                              {CURRENCY_PYG, "Paraguay, Guarani (PYG)"},
                                              {CURRENCY_QAR, "Qatar, Rial (QAR)"},
                                              {CURRENCY_ROL, "Romania, Leu (ROL)"},
                                              {CURRENCY_RUR, "Russia, Ruble (RUR)"},
                                              {CURRENCY_RWF, "Rwanda, Rwanda Franc (RWF)"},
                                              {CURRENCY_SAR, "Saudi Arabia, Riyal (SAR)"},
                                              {CURRENCY_SBD, "Solomon Islands, Dollar (SBD)"},
                                              {CURRENCY_SBL, "Seborga, Luigino (SBL)"},
                                              {CURRENCY_SCR, "Seychelles, Rupee (SCR)"},
                                              {CURRENCY_SDD, "Sudan, Dinar (SDD)"},
                                              {CURRENCY_SEK, "Sweden, Krona (SEK)"},
                                              {CURRENCY_SGD, "Singapore, Dollar (SGD)"},
                                              {CURRENCY_SHP, "Saint Helena, Pound (SHP)"},
                                              {CURRENCY_SIT, "Slovenia, Tolar (SIT)"},
                                              {CURRENCY_SKK, "Slovakia, Koruna (SKK)"},
                                              {CURRENCY_SLL, "Sierra Leone, Leone (SLL)"},
                                              {CURRENCY_SOS, "Somalia, Shilling (SOS)"},
                                              {CURRENCY_SRG, "Suriname, Guilder (SRG)"},
                                              {CURRENCY_STD, "San Tome & Principe, Dobra (STD)"},
                                              {CURRENCY_SVC, "El Salvador, Colon (SVC)"},
                                              {CURRENCY_SYP, "Syria, Pound (SYP)"},
                                              {CURRENCY_SZL, "Swaziland, Lilangeni (SZL)"},
                                              {CURRENCY_THB, "Thailand, Baht (THB)"},
                                              {CURRENCY_TJR, "Tajikistan, Ruble (TJR)"},
                                              {CURRENCY_TMM, "Turkmenistan, Manat (TMM)"},
                                              {CURRENCY_TND, "Tunisia, Dinar (TND)"},
                                              {CURRENCY_TOP, "Tonga, Pa'anga (TOP)"},
                                              {CURRENCY_TRL, "Turkey, Lira (TRL)"},
                                              {CURRENCY_TTD, "Trinidad & Tobago, Dollar (TTD)"},
                                              {CURRENCY_TWD, "Taiwan, Dollar (TWD)"},
                                              {CURRENCY_TZS, "Tanzania, Shilling (TZS)"},
                                              {CURRENCY_UAH, "Ukraine, Hryvnia (UAH)"},
                                              {CURRENCY_UGX, "Uganda, Shilling (UGX)"},
                                              {CURRENCY_USD, "United States, Dollar (USD)"},
                                              {CURRENCY_UYU, "Uruguay, Peso (UYU)"},
                                              {CURRENCY_UZS, "Uzbekistan, Som (UZS)"},
                                              {CURRENCY_VEB, "Venezuela, Bolivar (VEB)"},
                                              {CURRENCY_VND, "Viet Nam, Dong (VND)"},
                                              {CURRENCY_VUV, "Vanuatu, Vatu (VUV)"},
                                              {CURRENCY_WST, "West Samoa, Tala (WST)"},
                                              {CURRENCY_XAF, "CFA Franc BEAC (XAF)"},
                                              {CURRENCY_XAG, "Silver, Ounces (XAG)"},
                                              {CURRENCY_XAU, "Gold, Ounces (XAU)"},
                                              {CURRENCY_XCD, "East Caribbean Dollar (XCD)"},
                                              {CURRENCY_XDR, "IMF Special Drawing Right (XDR)"},
                                              {CURRENCY_XOF, "CFA Franc BCEAO (XOF)"},
                                              {CURRENCY_XPD, "Palladium Ounces (XPD)"},
                                              {CURRENCY_XPF, "CFP Franc (XPF)"},
                                              {CURRENCY_XPT, "Platinum, Ounces (XPT)"},
                                              {CURRENCY_YER, "Yemen, Rial (YER)"},
                                              {CURRENCY_YUN, "Yugoslavia, New Dinar (YUN)"},
                                              {CURRENCY_ZAR, "South Africa, Rand (ZAR)"},
                                              {CURRENCY_ZMK, "Zambia, Kwacha (ZMK)"},
                                              {CURRENCY_ZWD, "Zimbabwe, Dollar (ZWD)"},

                                              //Sales Units
                                              {SALESUNIT_EACH, "Each"},
                                              {SALESUNIT_PIECES, "Pieces"},
                                              {SALESUNIT_BOXES, "Boxes"},
                                              {SALESUNIT_ROLLS, "Rolls"},
                                              {SALESUNIT_SETS, "Sets"},
                                              {SALESUNIT_PACKS, "Packs"},
                                              {SALESUNIT_KITS, "Kits"},
                                              {SALESUNIT_UNITS, "Units"},
    };

    /**
     * ListResourceBundle calls this to build its key lookup the first time a key, or the key set,
     * is requested from a bundle instance. Each row must hold a String key at index 0 and a value
     * at index 1. The method returns the shared static array itself, so every instance of this
     * class, whatever locale it was cached under, reads the same rows.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Holds the Class for com.renlaria.util.ISOCodeRes once getBundle has loaded it. It stays null
     * until the first lookup.
     */
    static Class isoCodeResClass;
    /**
     * Loads a class by its fully qualified name using Class.forName, which uses the class loader
     * of this class and runs the loaded class's static initialisers. getBundle uses it to get this
     * class's own Class object, whose getName() gives the bundle base name. A checked
     * ClassNotFoundException is turned into an unchecked error, so getBundle needs no throws
     * clause.
     */
    static Class classForName(String name) {
        try {
            // Loading this class's own name succeeds when getBundle runs, because getBundle is a
            // static method of this already loaded class, and this class's loader can therefore
            // find it. The returned Class is what isoCodeResClass then keeps.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // NoClassDefFoundError carries the original message. Being an Error, it passes
            // straight through getBundle, so on this path isoCodeResClass stays null and nothing
            // is added to the bundle cache.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
