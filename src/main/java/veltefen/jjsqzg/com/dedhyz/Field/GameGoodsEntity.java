/*
 * Wraps a String Result together with a chain of nested holders: the response bean holds a
 * ClassesBean, which holds a list of ClazzBean entries, each with an id, a name and a checked
 * flag. Reaching the list takes getGame_classes_list_response().getClasses().getClazz(), and any
 * link in that chain is null until it is set.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

public class GameGoodsEntity extends BaseEntity {

    private String Result;
    private GameClassesListResponseBean game_classes_list_response;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public GameClassesListResponseBean getGame_classes_list_response() {
        return game_classes_list_response;
    }

    public void setGame_classes_list_response(GameClassesListResponseBean game_classes_list_response) {
        this.game_classes_list_response = game_classes_list_response;
    }

    public static class GameClassesListResponseBean {

        private ClassesBean classes;

        public ClassesBean getClasses() {
            return classes;
        }

        public void setClasses(ClassesBean classes) {
            this.classes = classes;
        }

        public static class ClassesBean {
            private List<ClazzBean> clazz;

            public List<ClazzBean> getClazz() {
                return clazz;
            }

            public void setClazz(List<ClazzBean> clazz) {
                this.clazz = clazz;
            }

            public static class ClazzBean {

                /**
                 * classId is a String, so ids are compared as text and an unset one is null.
                 */
                private String classId;
                private String className;
                /**
                 * The only field in this file with an initializer, so it starts false on
                 * construction; its boolean getter is isChecked, which gives the bean property
                 * name checked, matching the field.
                 */
                private boolean checked=false;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public String getClassId() {
                    return classId;
                }

                public void setClassId(String classId) {
                    this.classId = classId;
                }

                public String getClassName() {
                    return className;
                }

                public void setClassName(String className) {
                    this.className = className;
                }
            }
        }
    }
}
