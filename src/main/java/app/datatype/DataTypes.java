/*
 * Groups integer data-type codes into five enums, each mapping its constants to a code and back
 * through a getEnum lookup; the code sets do not overlap, so any given code resolves in at most
 * one enum and gives null from the rest.
 */
package app.datatype;

public class DataTypes {

    public enum ExtendedType {

        DataType0(0),
        DataType100(100),
        DataType101(101),
        DataType102(102),
        DataType103(103),
        DataType201(201),
        DataType202(202),
        DataType203(203),
        DataType210(210),
        ;

        /**
         * Set only by the constructor and read through getDataType.
         */
        private int dataType;

        private ExtendedType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code matches,
         * or null for an unknown code; for example getEnum(101) gives DataType101, while
         * getEnum(108) gives null here because 108 belongs to PrimaryType.
         */
        public static ExtendedType getEnum(int dataType) {
            for (ExtendedType type : ExtendedType.values()) {
                if (type.dataType == dataType) {
                    return type;
                }
            }
            return null;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public enum PrimaryType {

        DataType108(108),
        DataType208(208),
        DataType401(401),
        ;

        private int dataType;

        private PrimaryType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Returns null for any code other than 108, 208 or 401, so callers must check the result
         * before using it.
         */
        public static PrimaryType getEnum(int dataType) {
            for (PrimaryType type : PrimaryType.values()) {
                if (type.dataType == dataType) {
                    return type;
                }
            }
            return null;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public enum SecondaryType {

        DataType106(106),
        DataType107(107),
        DataType206(206),
        DataType207(207),
        DataType302(302),
        ;

        private int dataType;

        private SecondaryType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Same linear lookup; 302 maps to DataType302, while 104, a TertiaryType code, returns
         * null.
         */
        public static SecondaryType getEnum(int dataType) {
            for (SecondaryType type : SecondaryType.values()) {
                if (type.dataType == dataType) {
                    return type;
                }
            }
            return null;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public enum TertiaryType {

        DataType104(104),
        DataType105(105),
        DataType204(204),
        DataType205(205),
        DataType301(301),
        ;

        private int dataType;

        private TertiaryType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Returns null unless the code is 104, 105, 204, 205 or 301.
         */
        public static TertiaryType getEnum(int dataType) {
            for (TertiaryType type : TertiaryType.values()) {
                if (type.dataType == dataType) {
                    return type;
                }
            }
            return null;
        }

        public int getDataType() {
            return dataType;
        }
    }

    public enum LegacyType {

        DataType90(90),
        DataType91(91),
        DataType92(92),
        DataType93(93),
        DataType94(94),
        DataType95(95),
        ;

        private int dataType;

        private LegacyType(int dataType) {
            this.dataType = dataType;
        }

        /**
         * Covers only the contiguous codes 90 to 95; 96 or 0 returns null.
         */
        public static LegacyType getEnum(int dataType) {
            for (LegacyType type : LegacyType.values()) {
                if (type.dataType == dataType) {
                    return type;
                }
            }
            return null;
        }

        public int getDataType() {
            return dataType;
        }
    }
}
