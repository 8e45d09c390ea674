/*
 * Stands in for SearchManager.getSearchableInfo so that SearchView can build its ACTION_SEARCH
 * intent under Robolectric. It looks up the component's activity info with its meta-data and opens
 * the XML resource named by android.app.searchable. It then moves to that resource's root tag and
 * builds a SearchableInfo from the tag's attributes.
 */
package com.bradezo.kuncigitarmania;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

/**
 * The host's search service, which Robolectric leaves out: it reads an activity's
 * android.app.searchable meta-data from the manifest into a SearchableInfo, as Android does.
 */
@Implements(SearchManager.class)
public class SearchServiceShadow {

    @Implementation
    protected SearchableInfo getSearchableInfo(ComponentName componentName) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // loadXmlMetaData returns a parser over the XML resource the meta-data points to, or null
        // when there is none.
        XmlResourceParser xml = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, "android.app.searchable");
        // An activity without searchable meta-data gets null.
        if (xml == null) {
            return null;
        }
        // The attribute set reads the parser's current tag, so the parser must stand on the root
        // tag, past the document start.
        while (xml.next() != XmlPullParser.START_TAG) {
            // skips to <searchable>
        }
        // SearchableInfo's constructor is not public, so it is called by reflection with the
        // context, the root tag's attributes and the component.
        return ReflectionHelpers.callConstructor(SearchableInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(AttributeSet.class, Xml.asAttributeSet(xml)),
                ClassParameter.from(ComponentName.class, componentName));
    }
}
