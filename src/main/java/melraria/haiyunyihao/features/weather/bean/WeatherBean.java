/*
 * Nested reply shape for a weather lookup. result is a list of ResultBean, and each ResultBean
 * holds the current weather and temperature text plus a future list of FutureBean days.
 * WeatherAdapter reads each FutureBean's date, week, dayTime, night and temperature. Every value
 * is a string, so temperatures are shown rather than computed on.
 */
package melraria.haiyunyihao.features.weather.bean;

import java.util.List;

public class WeatherBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String weather;
        private String temperature;
        private List<FutureBean> future;

        public String getWeather() {
            return weather;
        }

        public String getTemperature() {
            return temperature;
        }

        public List<FutureBean> getFuture() {
            return future;
        }

        public static class FutureBean {
            private String date;
            private String week;
            private String dayTime;
            private String night;
            private String temperature;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getDayTime() {
                return dayTime;
            }

            public String getNight() {
                return night;
            }

            public String getTemperature() {
                return temperature;
            }
        }
    }
}
