// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.BaseModel): the base class of the
// app's table models; they are saved through their table's model adapter (ModelAdapter.saveAll).
package com.raizlabs.android.dbflow.structure;

public class BaseModel {
}
