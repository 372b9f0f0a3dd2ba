/*
 * Holds one body measurement result as a Serializable object: body-fat figures, BMI, waist-to-hip
 * values, temperature, a series of fat-rate points over time, an int type and a health suggestion
 * text. RecordFat, RecordBMI, RecordTemper and RecordWhr are inner classes, so each of their
 * instances is tied to an enclosing BodyComposition and must be created through one. FatRateModel
 * is the only static nested class and can stand alone. RecordFat translates its physique and shape
 * codes into Chinese labels on read, so those getters do not return what the setters stored.
 */
package com.talvatia.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested record type also implements Serializable, which Java serialization needs for each
 * non-transient field value; otherwise it throws NotSerializableException.
 */
public class BodyComposition implements Serializable {

    /**
     * fat is private while the other fields here are package-private, so classes in com.talvatia.bean
     * can read those directly.
     */
    private RecordFat fat;
    /**
     * The record fields start as null, and each getter returns null until the matching setter has
     * filled it.
     */
    RecordBMI bmi;
    RecordWhr whr;
    List<FatRateModel> fatyear;
    RecordTemper temper;
    /**
     * When unset, type is 0; no code here gives meaning to its values.
     */
    int type;
    String healthSuggest;


    public RecordFat getFat() {
        return fat;
    }

    public void setFat(RecordFat fat) {
        this.fat = fat;
    }

    public RecordBMI getBmi() {
        return bmi;
    }

    public void setBmi(RecordBMI bmi) {
        this.bmi = bmi;
    }

    public RecordWhr getWhr() {
        return whr;
    }

    public void setWhr(RecordWhr whr) {
        this.whr = whr;
    }

    public RecordTemper getTemper() {
        return temper;
    }

    public void setTemper(RecordTemper temper) {
        this.temper = temper;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up here.
     */
    public List<FatRateModel> getFatyear() {
        return fatyear;
    }

    /**
     * Stores the caller's list itself, so any later changes the caller makes to that list are
     * visible through getFatyear.
     */
    public void setFatyear(List<FatRateModel> fatyear) {
        this.fatyear = fatyear;
    }

    public String getHealthSuggest() {
        return healthSuggest;
    }

    public void setHealthSuggest(String healthSuggest) {
        this.healthSuggest = healthSuggest;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * This class is non-static, so Java serialization of a RecordFat also writes its enclosing
     * BodyComposition. Creating one from outside needs an outer instance, as in outer.new
     * RecordFat().
     */
    public class RecordFat implements Serializable {
        /**
         * id is private, while the other fields are package-private and so readable from
         * com.talvatia.bean classes without getters.
         */
        private long id;
        long recordId;
        double fatRate;
        double fat;
        double exceptFat;
        double waterRate;
        double water;
        double minerals;
        double protein;
        double fic;
        double foc;
        double muscle;
        double fatAdjust;
        double weightAdjust;
        double muscleAdjust;
        double basicMetaBolism;
        double viscera;
        /**
         * result is returned exactly as stored, unlike physique and shape.
         */
        String result;
        /**
         * physique holds a code string from "1" to "4", and getPhysique never returns it raw.
         */
        String physique;
        /**
         * shape holds a code string from "1" to "5", which getShape turns into a label.
         */
        String shape;
        double bmc;
        double muscleRate;
        double bodyMuscle;
        double bodyFat;
        double leftLegFat;
        double leftLegMuscle;
        double leftArmMuscle;
        double leftArmFat;
        double rightLegMuscle;
        double rightLegFat;
        double rightArmMuscle;
        double rightArmFat;

        /**
         * Returns the label, not the stored code: after setPhysique("3") this gives "偏高", so get
         * and set do not round-trip.
         */
        public String getPhysique() {
            return transPhysique();
        }


        private String transPhysique() {
            String ret = "";
            // The empty check guards the switch, which would throw NullPointerException on a null
            // string; null and "" both give "".
            if(!TextUtils.isEmpty(physique)){
                switch (physique){
                    case "1":
                        ret="偏低";
                        break;
                    case "2":
                        ret="标准";
                        break;
                    case "3":
                        ret="偏高";
                        break;
                    case "4":
                        ret="高";
                        break;
                }
            }
            // Codes outside "1" to "4", such as "0" or "5", also give "".
            return ret;
        }

        public void setPhysique(String physique) {
            this.physique = physique;
        }

        /**
         * Like getPhysique, this returns a label: after setShape("4"), getShape() gives
         * "肌肉型肥胖/健壮".
         */
        public String getShape() {
            return transShape();
        }

        private String transShape() {
            String ret = "";
//            1：消瘦；
//            2：标准；
//            3：隐藏性肥胖；
//            4：肌肉型肥胖/健壮；
//            5：肥胖；
            if(!TextUtils.isEmpty(shape)){
                switch (shape){
                    case "1":
                        ret="消瘦";
                        break;
                    case "2":
                        ret="标准";
                        break;
                    case "3":
                        ret="隐藏性肥胖";
                        break;
                    case "4":
                        ret="肌肉型肥胖/健壮";
                        break;
                    case "5":
                        ret="肥胖";
                        break;
                }
            }
            return ret;
        }

        /**
         * Stores the raw code, and the label is computed only on read, so an unknown code is
         * accepted here and later reads as "".
         */
        public void setShape(String shape) {
            this.shape = shape;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public double getFatRate() {
            return fatRate;
        }

        public void setFatRate(double fatRate) {
            this.fatRate = fatRate;
        }

        public double getFat() {
            return fat;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public double getExceptFat() {
            return exceptFat;
        }

        public void setExceptFat(double exceptFat) {
            this.exceptFat = exceptFat;
        }

        public double getWaterRate() {
            return waterRate;
        }

        public void setWaterRate(double waterRate) {
            this.waterRate = waterRate;
        }

        public double getWater() {
            return water;
        }

        public void setWater(double water) {
            this.water = water;
        }

        public double getMinerals() {
            return minerals;
        }

        public void setMinerals(double minerals) {
            this.minerals = minerals;
        }

        public double getProtein() {
            return protein;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public double getFic() {
            return fic;
        }

        public void setFic(double fic) {
            this.fic = fic;
        }

        public double getFoc() {
            return foc;
        }

        public void setFoc(double foc) {
            this.foc = foc;
        }

        public double getMuscle() {
            return muscle;
        }

        public void setMuscle(double muscle) {
            this.muscle = muscle;
        }

        public double getFatAdjust() {
            return fatAdjust;
        }

        public void setFatAdjust(double fatAdjust) {
            this.fatAdjust = fatAdjust;
        }

        public double getWeightAdjust() {
            return weightAdjust;
        }

        public void setWeightAdjust(double weightAdjust) {
            this.weightAdjust = weightAdjust;
        }

        public double getMuscleAdjust() {
            return muscleAdjust;
        }

        public void setMuscleAdjust(double muscleAdjust) {
            this.muscleAdjust = muscleAdjust;
        }

        public double getBasicMetaBolism() {
            return basicMetaBolism;
        }

        public void setBasicMetaBolism(double basicMetaBolism) {
            this.basicMetaBolism = basicMetaBolism;
        }

        public double getViscera() {
            return viscera;
        }

        public void setViscera(double viscera) {
            this.viscera = viscera;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getBmc() {
            return bmc;
        }

        public void setBmc(double bmc) {
            this.bmc = bmc;
        }

        public double getMuscleRate() {
            return muscleRate;
        }

        public void setMuscleRate(double muscleRate) {
            this.muscleRate = muscleRate;
        }

        public double getBodyMuscle() {
            return bodyMuscle;
        }

        public void setBodyMuscle(double bodyMuscle) {
            this.bodyMuscle = bodyMuscle;
        }

        public double getBodyFat() {
            return bodyFat;
        }

        public void setBodyFat(double bodyFat) {
            this.bodyFat = bodyFat;
        }

        public double getLeftLegFat() {
            return leftLegFat;
        }

        public void setLeftLegFat(double leftLegFat) {
            this.leftLegFat = leftLegFat;
        }

        public double getLeftLegMuscle() {
            return leftLegMuscle;
        }

        public void setLeftLegMuscle(double leftLegMuscle) {
            this.leftLegMuscle = leftLegMuscle;
        }

        public double getLeftArmMuscle() {
            return leftArmMuscle;
        }

        public void setLeftArmMuscle(double leftArmMuscle) {
            this.leftArmMuscle = leftArmMuscle;
        }

        public double getLeftArmFat() {
            return leftArmFat;
        }

        public void setLeftArmFat(double leftArmFat) {
            this.leftArmFat = leftArmFat;
        }

        public double getRightLegMuscle() {
            return rightLegMuscle;
        }

        public void setRightLegMuscle(double rightLegMuscle) {
            this.rightLegMuscle = rightLegMuscle;
        }

        public double getRightLegFat() {
            return rightLegFat;
        }

        public void setRightLegFat(double rightLegFat) {
            this.rightLegFat = rightLegFat;
        }

        public double getRightArmMuscle() {
            return rightArmMuscle;
        }

        public void setRightArmMuscle(double rightArmMuscle) {
            this.rightArmMuscle = rightArmMuscle;
        }

        public double getRightArmFat() {
            return rightArmFat;
        }

        public void setRightArmFat(double rightArmFat) {
            this.rightArmFat = rightArmFat;
        }
    }
    /**
     * height, weight, bmi and idealWeight are plain stored numbers; nothing here computes bmi from
     * height and weight, so they agree only as far as the values that were set agree.
     */
    public class RecordBMI implements Serializable {
        private long id;
        long recordId;
        double height;
        double weight;
        double bmi;
        double idealWeight;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getBmi() {
            return bmi;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        public double getIdealWeight() {
            return idealWeight;
        }

        public void setIdealWeight(double idealWeight) {
            this.idealWeight = idealWeight;
        }
    }
    /**
     * The temperature is kept as a String, so any numeric parsing is left to the reader.
     */
    public class RecordTemper implements Serializable {
        private String temperature;  //体温

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }

    /**
     * This class is static, so its instances need no enclosing BodyComposition. Its fatRate is a
     * float, while RecordFat.fatRate is a double.
     */
    public static class FatRateModel implements Serializable {
        String recordTime;
        float fatRate;
        long id;

        /**
         * The arguments are in the order recordTime, fatRate, id. Because this is the only
         * constructor, FatRateModel has no no-argument constructor.
         */
        public FatRateModel(String recordTime, float fatRate, long id) {
            this.fatRate = fatRate;
            this.recordTime = recordTime;
            this.id = id;
        }

        public float getFatRate() {
            return fatRate;
        }

        public void setFatRate(float fatRate) {
            this.fatRate = fatRate;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }
    }

    /**
     * The waist line, hip line and wHR values are all Strings, and nothing here derives wHR from
     * the other two.
     */
    public class RecordWhr implements Serializable {
        private String waistLine;
        private String hipLine;
        private String wHR;

        public String getWaistLine() {
            return waistLine;
        }

        public void setWaistLine(String waistLine) {
            this.waistLine = waistLine;
        }

        public String getHipLine() {
            return hipLine;
        }

        public void setHipLine(String hipLine) {
            this.hipLine = hipLine;
        }

        /**
         * The accessor names getwHR and setwHR follow the field name wHR as written.
         */
        public String getwHR() {
            return wHR;
        }

        public void setwHR(String wHR) {
            this.wHR = wHR;
        }
    }


}
