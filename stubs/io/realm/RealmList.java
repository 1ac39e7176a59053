// Stand-in for Realm's RealmList: a plain list; copyToRealm stores the RealmObjects it holds as well.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
