/*
 * Gives the shape of one repair-record answer: an outer status, a message and a single DataBean.
 * DataBean holds the record's title, creation time and status, the first node, the latest node,
 * the full list of steps and the rating, each as its own nested class with nothing but getters and
 * setters. Nothing here fills defaults, so data and each of its nested parts can be null on their
 * own, and readers must check each one before going deeper.
 */
package veltefen.jjsqzg.com.dedhyz.Field;

import java.util.List;

/**
 * One repair record with its nodes (act=work, cmd=info). Status 1 means data holds the record.
 */
public class RecordDetail {

    /**
     * Distinct from DataBean.Status: this one concerns the answer and that one the record's
     * progress, so checking the wrong one confuses a failed request with an unsolved record.
     */
    private int status;
    private String msg;
    /**
     * Stays null when the answer omits it, so check status and null before reading any nested
     * node.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The record: Status 2 means solved. initNode is the report itself, lastNode the latest step,
     * noteList every step in order and score the owner's rating, null until rated.
     */
    public static class DataBean {

        private String ProcessName;
        private String Title;
        /**
         * Kept as text and never parsed, so sorting or comparing times needs a parse by the
         * caller.
         */
        private String CreatTime;
        /**
         * An int here, while RecordList.DataBean keeps Status as a String, so the solved value 2
         * is compared as a number here and as "2" there.
         */
        private int Status;
        /**
         * initNode, lastNode and noteList are separate fields; nothing here ties lastNode to the
         * last entry of noteList, so each must be read on its own.
         */
        private InitNodeBean initNode;
        private LastNodeBean lastNode;
        private List<NoteListBean> noteList;
        /**
         * An object here, while RecordDetailBean.score is a String, so it has to be turned into
         * text to fill that row field.
         */
        private ScoreBean score;

        public String getProcessName() {
            return ProcessName;
        }

        public void setProcessName(String ProcessName) {
            this.ProcessName = ProcessName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public InitNodeBean getInitNode() {
            return initNode;
        }

        public void setInitNode(InitNodeBean initNode) {
            this.initNode = initNode;
        }

        public LastNodeBean getLastNode() {
            return lastNode;
        }

        public void setLastNode(LastNodeBean lastNode) {
            this.lastNode = lastNode;
        }

        public List<NoteListBean> getNoteList() {
            return noteList;
        }

        public void setNoteList(List<NoteListBean> noteList) {
            this.noteList = noteList;
        }

        public ScoreBean getScore() {
            return score;
        }

        public void setScore(ScoreBean score) {
            this.score = score;
        }

        /**
         * The first node: the reporter's phone and the attached pictures and recording.
         */
        public static class InitNodeBean {

            private int NodeID;
            /**
             * Kept as a String so leading zeros and a plus sign survive, which an int would lose.
             */
            private String Phone;
            /**
             * A null or empty list means nothing was attached; pictures and the recording share
             * this one list and differ only in their UrlPath.
             */
            private List<AttachmentBean> attachment;

            public int getNodeID() {
                return NodeID;
            }

            public void setNodeID(int NodeID) {
                this.NodeID = NodeID;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public List<AttachmentBean> getAttachment() {
                return attachment;
            }

            public void setAttachment(List<AttachmentBean> attachment) {
                this.attachment = attachment;
            }

            /**
             * One attached file; a UrlPath containing ".mp3" is the voice message.
             */
            public static class AttachmentBean {

                private String UrlPath;

                public String getUrlPath() {
                    return UrlPath;
                }

                public void setUrlPath(String UrlPath) {
                    this.UrlPath = UrlPath;
                }
            }
        }

        /**
         * The latest node; NodeType 1 or 3 lets the owner agree or disagree.
         */
        public static class LastNodeBean {

            private int NodeID;
            private int NodeType;

            public int getNodeID() {
                return NodeID;
            }

            public void setNodeID(int NodeID) {
                this.NodeID = NodeID;
            }

            public int getNodeType() {
                return NodeType;
            }

            public void setNodeType(int NodeType) {
                this.NodeType = NodeType;
            }
        }

        /**
         * One step of the handling, written by creatuserid.
         */
        public static class NoteListBean {

            /**
             * Each step carries its own NodeID, so it can be matched by value against lastNode's
             * NodeID.
             */
            private int NodeID;
            /**
             * The step's own status as an int, separate from the record's Status.
             */
            private int Status;
            private String DepName;
            private String Content;
            private String CreatTime;
            /**
             * An int id of the step's writer, while Phone holds a contact number as text; either
             * can be missing.
             */
            private int creatuserid;
            private String Phone;

            public int getNodeID() {
                return NodeID;
            }

            public void setNodeID(int NodeID) {
                this.NodeID = NodeID;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getDepName() {
                return DepName;
            }

            public void setDepName(String DepName) {
                this.DepName = DepName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getCreatTime() {
                return CreatTime;
            }

            public void setCreatTime(String CreatTime) {
                this.CreatTime = CreatTime;
            }

            public int getCreatuserid() {
                return creatuserid;
            }

            public void setCreatuserid(int creatuserid) {
                this.creatuserid = creatuserid;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }
        }

        /**
         * The owner's rating of a solved record.
         */
        public static class ScoreBean {

            /**
             * An int, so a present ScoreBean without a rating reads 0, not null; whether a rating
             * exists is shown only by score itself being null.
             */
            private int Score;
            private String Content;
            /**
             * Rating time as text, separate from the record's CreatTime.
             */
            private String AddTime;

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getAddTime() {
                return AddTime;
            }

            public void setAddTime(String AddTime) {
                this.AddTime = AddTime;
            }
        }
    }
}
